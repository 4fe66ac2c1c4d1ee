/*
 * Names the columns of a downloads table, each constant carrying its column name. The static block
 * fills columnNames so each name sits at its constant's ordinal, for example "url" at index 1 for
 * COL_URL.
 */
package unnamed;

public enum DownloadColumn {
    COL_ID("_id"),
    COL_URL("url"),
    COL_FILE_LOCATION("fileLocation"),
    COL_MIME_TYPE("mimeType"),
    COL_BYTES_TRANSFERRED("bytesDownloaded"),
    COL_FILE_SIZE("size"),
    COL_CREATION_TIME_STAMP("createTimestamp"),
    COL_DOWNLOAD_STATE("status"),
    COL_INTENT_URI("intentURI"),
    COL_TITLE("title");

    /**
     * The array follows declaration order, so reordering the constants reorders these names.
     */
    public static final String[] columnNames = new String[values().length];
    public final String columnName;

    static {
        final DownloadColumn[] values = DownloadColumn.values();
        final int length = values.length;
        for (int i = 0; i < length; i++) {
            final DownloadColumn downloadColumn = values[i];
            columnNames[downloadColumn.ordinal()] = downloadColumn.columnName;
        }
    }

    DownloadColumn(String columnName) {
        this.columnName = columnName;
    }
}
