package indicator;

/**
 * Indicator look read from the IndicatorView XML attributes by {@link IndicatorAttrParser}.
 */
public class IndicatorParams {

    /** Slide mode (vpi_slide_mode). */
    public int slideMode;

    /** Indicator style (vpi_style). */
    public int style;

    /** Colour of the checked slider. */
    public int checkedColor;

    /** Colour of the other sliders. */
    public int normalColor;

    /** Orientation (vpi_orientation). */
    public int orientation;

    /** Width in pixels of an unchecked slider. */
    public float normalSliderWidth;

    /** Width in pixels of the checked slider. */
    public float checkedSliderWidth;
}
