/*
 * Suspending overloads that forward to a repository's loadAll or a loader's readFileContent.
 */
package unnamed

suspend fun resultCollectorCoroutine(await: ChillingRepository) {
    await.loadAll()
}

suspend fun resultCollectorCoroutine(collector: FileContentLoader) =
    collector.readFileContent()
