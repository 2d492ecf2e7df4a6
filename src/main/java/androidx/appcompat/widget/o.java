package androidx.appcompat.widget;

/**
 * The app's own helpers under a library package name (as the first commit calls them).
 */
public final class o {
    private o() {
    }

    /**
     * Version name to a comparable number: each dotted part counts two decimal places, so "1.0.5"
     * gives 10005 and "1.10" gives 11000; a null or non-numeric part counts as 0.
     */
    public static int b(String version) {
        int value = 0;
        String[] parts = version == null ? new String[0] : version.trim().split("\\.");
        for (int i = 0; i < 3; i++) {
            int part = 0;
            if (i < parts.length) {
                try {
                    part = Integer.parseInt(parts[i].trim());
                } catch (NumberFormatException e) {
                    part = 0;
                }
            }
            value = value * 100 + part;
        }
        return value;
    }
}
