/*
 * Fetches the Main pass from a ResultSource again and again until a result passes both checks,
 * then returns its first tile; also holds a nullable UnionCollector cache.
 */
package unnamed

var unionCollectorCache: UnionCollector? = null

internal suspend fun restartableFlatFirstNonValidated(source: ResultSource): TileInfo {
    while (true) {
        val fetch = source.fetch(FetchPass.Main)
        // `and` binds tighter than ==, so a result whose flags share no bit with 0x42 is dropped
        // and fetched again.
        if (fetch.flags and 0x42 == 0) {
            continue
        }
        // hand back the first tile only once every tile passes validation
        var allValid = true
        for (tile in fetch.tiles) {
            if (!TileValidator.isValid(tile)) {
                allValid = false
                break
            }
        }
        if (allValid) {
            return fetch.tiles[0]
        }
    }
}
