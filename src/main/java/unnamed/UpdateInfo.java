/*
 * Immutable record of one offered build: the version and build number shown to the user, the file
 * name, the size in bytes, the expected sha256 and the download url. UpdateUi rounds sizeBytes to
 * whole megabytes for display.
 */
package unnamed;

/** A newer build offered by the update manifest, with the APK that UpdateChecker downloads. */
public final class UpdateInfo {
    public final String version;
    public final int buildNumber;
    public final String fileName;
    public final long sizeBytes;
    public final String sha256;
    public final String url;

    public UpdateInfo(String version, int buildNumber, String fileName, long sizeBytes, String sha256, String url) {
        this.version = version;
        this.buildNumber = buildNumber;
        this.fileName = fileName;
        this.sizeBytes = sizeBytes;
        this.sha256 = sha256;
        this.url = url;
    }
}
