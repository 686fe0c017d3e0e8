package unnamed;

/** How a token request authenticates, as its log lines say: by a registration code. */
public enum AuthType {
    CODE
}
