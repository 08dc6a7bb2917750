package androidx.cardview;

public final class R {

    private R() {}

    public static final class attr {
        public static final int cardBackgroundColor = 2130903171;
        public static final int cardCornerRadius = 2130903172;
        public static final int cardElevation = 2130903173;
        public static final int cardMaxElevation = 2130903175;
        public static final int cardPreventCornerOverlap = 2130903176;
        public static final int cardUseCompatPadding = 2130903177;
        public static final int cardViewStyle = 2130903178;
        public static final int contentPadding = 2130903284;
        public static final int contentPaddingBottom = 2130903285;
        public static final int contentPaddingLeft = 2130903287;
        public static final int contentPaddingRight = 2130903288;
        public static final int contentPaddingTop = 2130903290;

        private attr() {}
    }

    public static final class color {
        public static final int cardview_dark_background = 2131034157;
        public static final int cardview_light_background = 2131034158;
        public static final int cardview_shadow_end_color = 2131034159;
        public static final int cardview_shadow_start_color = 2131034160;

        private color() {}
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 2131099735;
        public static final int cardview_default_elevation = 2131099736;
        public static final int cardview_default_radius = 2131099737;

        private dimen() {}
    }

    public static final class style {
        public static final int Base_CardView = 2131755025;
        public static final int CardView = 2131755240;
        public static final int CardView_Dark = 2131755241;
        public static final int CardView_Light = 2131755242;

        private style() {}
    }

    public static final class styleable {
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name android:minHeight
         */
        public static final int CardView_android_minHeight = 1;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name android:minWidth
         */
        public static final int CardView_android_minWidth = 0;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardBackgroundColor}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name androidx.cardview:cardBackgroundColor
         */
        public static final int CardView_cardBackgroundColor = 2;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardCornerRadius}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name androidx.cardview:cardCornerRadius
         */
        public static final int CardView_cardCornerRadius = 3;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name androidx.cardview:cardElevation
         */
        public static final int CardView_cardElevation = 4;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardMaxElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name androidx.cardview:cardMaxElevation
         */
        public static final int CardView_cardMaxElevation = 5;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardPreventCornerOverlap}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name androidx.cardview:cardPreventCornerOverlap
         */
        public static final int CardView_cardPreventCornerOverlap = 6;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardUseCompatPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name androidx.cardview:cardUseCompatPadding
         */
        public static final int CardView_cardUseCompatPadding = 7;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name androidx.cardview:contentPadding
         */
        public static final int CardView_contentPadding = 8;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingBottom}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name androidx.cardview:contentPaddingBottom
         */
        public static final int CardView_contentPaddingBottom = 9;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingLeft}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name androidx.cardview:contentPaddingLeft
         */
        public static final int CardView_contentPaddingLeft = 10;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingRight}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name androidx.cardview:contentPaddingRight
         */
        public static final int CardView_contentPaddingRight = 11;
        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingTop}
         * attribute's value can be found in the {@link #CardView} array.
         *
         *
         * @attr name androidx.cardview:contentPaddingTop
         */
        public static final int CardView_contentPaddingTop = 12;
        /**
         * Attributes that can be used with a CardView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #CardView_android_minHeight android:minHeight}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_android_minWidth android:minWidth}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardBackgroundColor androidx.cardview:cardBackgroundColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardCornerRadius androidx.cardview:cardCornerRadius}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardElevation androidx.cardview:cardElevation}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardMaxElevation androidx.cardview:cardMaxElevation}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardPreventCornerOverlap androidx.cardview:cardPreventCornerOverlap}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_cardUseCompatPadding androidx.cardview:cardUseCompatPadding}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPadding androidx.cardview:contentPadding}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingBottom androidx.cardview:contentPaddingBottom}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingLeft androidx.cardview:contentPaddingLeft}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingRight androidx.cardview:contentPaddingRight}</code></td><td></td></tr>
         * <tr><td><code>{@link #CardView_contentPaddingTop androidx.cardview:contentPaddingTop}</code></td><td></td></tr>
         * </table>
         * @see #CardView_android_minHeight
         * @see #CardView_android_minWidth
         * @see #CardView_cardBackgroundColor
         * @see #CardView_cardCornerRadius
         * @see #CardView_cardElevation
         * @see #CardView_cardMaxElevation
         * @see #CardView_cardPreventCornerOverlap
         * @see #CardView_cardUseCompatPadding
         * @see #CardView_contentPadding
         * @see #CardView_contentPaddingBottom
         * @see #CardView_contentPaddingLeft
         * @see #CardView_contentPaddingRight
         * @see #CardView_contentPaddingTop
         */
        public static final int[] CardView = new int[] {
            0x0101013f, 0x01010140, 0x7f030083, 0x7f030084,
            0x7f030085, 0x7f030087, 0x7f030088, 0x7f030089,
            0x7f0300f4, 0x7f0300f5, 0x7f0300f7, 0x7f0300f8,
            0x7f0300fa
        };

        private styleable() {}
    }
}
