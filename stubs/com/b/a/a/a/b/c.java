/*
 * Stand-in for com.b.a.a.a.b.c, an obfuscated version class of an unknown library that no registry
 * reached here serves; written from its callers in UpdateChecker only.
 */
package com.b.a.a.a.b;

/**
 * A dotted version such as "1.2.10", compared numerically part by part; a missing part counts as
 * 0 and each part's leading digits are read (none gives 0), so "" and "1.0-beta" parse.
 */
public class c {

    private final int[] parts;

    public c(final String version) {
        final String[] texts = version.trim().split("\\.");
        this.parts = new int[texts.length];
        for (int i = 0; i < texts.length; i++) {
            final String digits = texts[i].trim().replaceAll("\\D.*", "");
            this.parts[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
    }

    /** Returns -1, 0 or 1 as this version is older than, equal to or newer than the other. */
    public int a(final c other) {
        for (int i = 0; i < Math.max(this.parts.length, other.parts.length); i++) {
            final int mine = i < this.parts.length ? this.parts[i] : 0;
            final int theirs = i < other.parts.length ? other.parts[i] : 0;
            if (mine != theirs) {
                return mine < theirs ? -1 : 1;
            }
        }
        return 0;
    }
}
