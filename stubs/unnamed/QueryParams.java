package unnamed;

/** Stand-in for CameraX's DynamicRange: the camera stand-in offers standard range only. */
public final class QueryParams {
    public static final QueryParams SDR = new QueryParams("SDR");
    public final String name;

    public QueryParams(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QueryParams && name.equals(((QueryParams) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
