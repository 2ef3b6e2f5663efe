package network;

public final class StringChecker {

    private StringChecker() {
    }

    /** Not null and not blank. */
    public static boolean isValid(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
