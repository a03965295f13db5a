package kz.dorvovik.presentation;

public final class R {
    public static final class anim {}

    public static final class animator {}

    public static final class array {}

    public static final class attr {}

    public static final class bool {}

    public static final class color {}

    public static final class dimen {}

    public static final class drawable {}

    public static final class font {}

    public static final class Id {}

    public static final class integer {}

    public static final class interpolator {}

    public static final class layout {}

    public static final class menu {}

    public static final class navigation {}

    public static final class plurals {}

    public static final class raw {}

    public static final class string {}

    public static final class style {}

    public static final class styleable {
        public static final int[] firstAttrIds = {
                2130969708, 2130969717, 2130969936
        };

        public static final int[] secondAttrIds = {
                2130969192, 2130969193, 2130969231, 2130969235, 2130969259, 2130969639, 2130969709, 2130969712, 2130969715
        };

        public static final int[] thirdAttrIds = {
                2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579
        };

        public static final int[] fourthAttrIds = {
                2130968972, 2130969069, 2130969106, 2130969107, 2130969398, 2130969450, 2130969520, 2130969960
        };
    }

    public static final class xml {}
}
