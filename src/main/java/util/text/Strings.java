package util.text;

public final class Strings {
    private Strings() {
    }

    // In each *$default method the mask marks the parameters after the searched string that the caller left at their
    // defaults: 2 the first of them, 4 the second.
    public static boolean contains$default(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return indexOf$default(text, other.toString(), 0, ignoreCase, 2) >= 0;
    }

    public static int indexOf$default(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        String string = text.toString();
        for (int i = Math.max(startIndex, 0); i <= string.length() - other.length(); i++) {
            if (string.regionMatches(ignoreCase, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }

    public static int lastIndexOf$default(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        String string = text.toString();
        if ((mask & 2) != 0) {
            startIndex = string.length() - 1;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        for (int i = Math.min(startIndex, string.length() - other.length()); i >= 0; i--) {
            if (string.regionMatches(ignoreCase, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }
}
