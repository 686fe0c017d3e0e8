package unnamed;

/** Stand-in for Compose UI's SoftwareKeyboardController (renamed: c44): there is no keyboard to hide. */
public final class c44 {
    public void hide() {
    }
}
