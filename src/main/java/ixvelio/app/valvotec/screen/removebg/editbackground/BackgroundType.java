/*
 * Models the two kinds of background choice as subclasses. ColorType carries a list of color
 * strings; PhotoType carries a list of PhotoBackground entries and a flag for a local photo. Each
 * subclass keeps its own copy of the name, overrides getName to return that copy, and defines
 * equals, hashCode and toString on its own fields. The base name field gets the same constructor
 * argument, but neither subclass's equals reads it.
 */
package ixvelio.app.valvotec.screen.removebg.editbackground;

import java.util.List;

import ig.Intrinsics;
import ixvelio.app.valvotec.data.PhotoBackground;

public abstract class BackgroundType {
    /**
     * Holds the same value as the subclass's own name copy, because both subclass constructors
     * pass their name straight to super.
     */
    public final String name;

    public BackgroundType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static final class ColorType extends BackgroundType {
        public final String name2;
        /**
         * Stored exactly as passed in, with no check in this constructor.
         */
        public final List<String> colors;

        public ColorType(String name2, List<String> colors) {
            super(name2);
            this.name2 = name2;
            this.colors = colors;
        }

        @Override
        public final String getName() {
            return this.name2;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ColorType)) {
                return false;
            }
            ColorType colorType = (ColorType) other;
            // Two ColorType values are equal only when both the name and the color list match.
            if (!Intrinsics.a(this.name2, colorType.name2)) {
                return false;
            }
            return Intrinsics.a(this.colors, colorType.colors);
        }

        @Override
        public final int hashCode() {
            // Equals 31 * name2.hashCode() + colors.hashCode(). For example, name "a" (hash 97)
            // with an empty list (hash 1) gives 97 * 31 + 1 = 3008.
            return this.colors.hashCode() + (this.name2.hashCode() * 31);
        }

        @Override
        public final String toString() {
            return "Color(name=" + this.name2 + ", colors=" + this.colors + ')';
        }
    }

    public static final class PhotoType extends BackgroundType {
        public final List<PhotoBackground> backgrounds;
        /**
         * This flag is part of equality, so the same name and backgrounds with a different flag
         * count as different values.
         */
        public final boolean isLocalPhoto;
        public final String name3;

        public PhotoType(String name3, List<PhotoBackground> backgrounds, boolean isLocalPhoto) {
            super(name3);
            Intrinsics.f(backgrounds, "backgrounds");
            this.name3 = name3;
            this.backgrounds = backgrounds;
            this.isLocalPhoto = isLocalPhoto;
        }

        @Override
        public final String getName() {
            return this.name3;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PhotoType)) {
                return false;
            }
            PhotoType photoType = (PhotoType) other;
            if (!Intrinsics.a(this.name3, photoType.name3)) {
                return false;
            }
            if (!Intrinsics.a(this.backgrounds, photoType.backgrounds)) {
                return false;
            }
            return this.isLocalPhoto == photoType.isLocalPhoto;
        }

        @Override
        public final int hashCode() {
            // Computes 31 * (31 * name hash + backgrounds hash). Both branches below then add 1
            // when isLocalPhoto is true and 0 otherwise.
            int hashCode = ((this.name3.hashCode() * 31) + this.backgrounds.hashCode()) * 31;
            boolean localPhoto = this.isLocalPhoto;
            if (localPhoto) {
                return 1 + hashCode;
            }
            return hashCode + (localPhoto ? 1 : 0);
        }

        @Override
        public final String toString() {
            return "Photo(name=" + this.name3 + ", backgrounds=" + this.backgrounds + ", isLocalPhoto=" + this.isLocalPhoto + ')';
        }
    }
}
