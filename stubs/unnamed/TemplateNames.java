package unnamed;

/** Stand-in for camera-pipe's RequestTemplate names (camera2 CameraDevice.TEMPLATE_* values). */
public final class TemplateNames {
    private static final String[] NAMES = {null, "TEMPLATE_PREVIEW", "TEMPLATE_STILL_CAPTURE", "TEMPLATE_RECORD", "TEMPLATE_VIDEO_SNAPSHOT", "TEMPLATE_ZERO_SHUTTER_LAG", "TEMPLATE_MANUAL"};

    private TemplateNames() {
    }

    public static String name(int template) {
        return template > 0 && template < NAMES.length ? NAMES[template] : "UNKNOWN-" + template;
    }
}
