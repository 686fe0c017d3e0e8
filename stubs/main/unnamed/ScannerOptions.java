// Stand-in for ML Kit's BarcodeScannerOptions (renamed: ScannerOptions): the barcode formats to look
// for, as ML Kit's format bits (Barcode.FORMAT_QR_CODE 256, ...); 0 is every format, and b the
// default options.
package unnamed;

public final class ScannerOptions {
    public static final ScannerOptions b = new ScannerOptions(0);
    public final int formats;

    public ScannerOptions(int formats) {
        this.formats = formats;
    }
}
