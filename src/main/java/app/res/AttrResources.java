package app.res;

// Styleable attribute arrays and their indices, read from this package's R so they follow the linked resource table.
public abstract class AttrResources {
    public static final int[] AppCompatTheme = R.styleable.AppCompatTheme;
    public static final int[] CustomGradientTextView = R.styleable.CustomGradientTextView;
    public static final int CustomGradientTextView_fromColor = R.styleable.CustomGradientTextView_fromColor;
    public static final int CustomGradientTextView_orientation = R.styleable.CustomGradientTextView_orientation;
    public static final int CustomGradientTextView_toColor = R.styleable.CustomGradientTextView_toColor;
    public static final int[] NoScrollViewPager = R.styleable.NoScrollViewPager;
    public static final int NoScrollViewPager_disableScroll = R.styleable.NoScrollViewPager_disableScroll;
    public static final int[] StrokeTextView = R.styleable.StrokeTextView;
    public static final int StrokeTextView_strokeColor = R.styleable.StrokeTextView_strokeColor;
    public static final int StrokeTextView_strokeWidth = R.styleable.StrokeTextView_strokeWidth;
}
