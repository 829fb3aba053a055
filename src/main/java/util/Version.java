package util;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version(1, 3, 72);
    public final int major;
    public final int minor;
    public final int patch;
    public final int code;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        if ((0 <= major && 255 >= major) && (0 <= minor && 255 >= minor) && (0 <= patch && 255 >= patch)) {
            this.code = (major << 16) + (minor << 8) + patch;
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Version components are out of range: ");
        sb.append(major);
        sb.append('.');
        sb.append(minor);
        sb.append('.');
        sb.append(patch);
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public int compareTo(Object other) {
        Version version = (Version) other;
        return this.code - version.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Version version = other instanceof Version ? (Version) other : null;
        if (version != null) {
            if (this.code == version.code) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
