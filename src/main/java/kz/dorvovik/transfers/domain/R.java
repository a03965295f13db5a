package kz.dorvovik.transfers.domain;

public final class R {

    public static final class anim {
        public anim() {
        }
    }

    public static final class layout {
        public layout() {
        }
    }

    public static final class interpolator {
        public interpolator() {
        }
    }

    public static final class plurals {
        public plurals() {
        }
    }

    public static final class styleable {
        public styleable() {
        }
    }

    public static final class integer {
        public integer() {
        }
    }

    public static final class dimen {
        public dimen() {
        }
    }

    public static final class color {
        public color() {
        }
    }

    public static final class animator {
        public animator() {
        }
    }

    public static final class id {
        public id() {
        }
    }

    public static final class raw {
        public raw() {
        }
    }

    public static final class menu {
        public menu() {
        }
    }

    public static final class string {
        public string() {
        }
    }

    public static final class style {
        public style() {
        }
    }

    public static final class bool {
        public bool() {
        }
    }

    public static final class drawable {
        public drawable() {
        }
    }

    public static final class attr {
        public attr() {
        }
    }
}
