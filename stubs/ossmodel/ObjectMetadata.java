/*
 * Stand-in for Aliyun OSS's ObjectMetadata: extra headers sent with an upload.
 */
package ossmodel;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ObjectMetadata {

    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}
