// Small working replacement for Glide's DownsampleStrategy.
package c.b.a.l.w.c;

public final class l {
    /** Fit centre: scale so the image fits inside the target. */
    public static final l a = new l(0);
    /** Centre inside: like fit centre, never upscaled. */
    public static final l b = new l(1);
    /** Centre outside: scale so the image covers the target. */
    public static final l c_4 = new l(2);

    private final int kind;

    private l(int kind) {
        this.kind = kind;
    }

    /** The scale factor from the source size to the requested size. */
    public float a(int srcW, int srcH, int reqW, int reqH) {
        float sx = reqW / (float) srcW;
        float sy = reqH / (float) srcH;
        switch (kind) {
            case 0:
                return Math.min(sx, sy);
            case 1:
                return Math.min(1f, Math.min(sx, sy));
            default:
                return Math.max(sx, sy);
        }
    }
}
