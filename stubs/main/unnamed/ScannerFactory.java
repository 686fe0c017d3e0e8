// Stand-in for ML Kit's BarcodeScanning.getClient (renamed: ScannerFactory.create).
package unnamed;

public final class ScannerFactory {
    public static ScannerClient create(ScannerOptions options) {
        return new ScannerClient(options);
    }
}
