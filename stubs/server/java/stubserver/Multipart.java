// Stand-in for the app's servers: a small multipart/form-data parser for request bodies.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One part: its field name, file name (null for a text part), Content-Type and bytes. */
final class Multipart {
    final String name, filename, type;
    final byte[] data;

    private Multipart(String name, String filename, String type, byte[] data) {
        this.name = name;
        this.filename = filename;
        this.type = type;
        this.data = data;
    }

    String text() { return new String(data, StandardCharsets.UTF_8); }

    /** The parts by field name, or null when the body is not multipart. */
    static Map<String, Multipart> parse(String contentType, byte[] body) {
        String boundary = find(contentType == null ? "" : contentType, "(?i)^multipart/.*boundary=\"?([^\";]+)");
        if (boundary == null) return null;
        byte[] open = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Multipart> parts = new LinkedHashMap<>();
        int i = indexOf(body, open, 0);
        while (i >= 0 && i + open.length + 2 <= body.length && body[i + open.length] != '-') {
            // The part's headers are taken to start just after the delimiter's CRLF. RFC 2046 also
            // allows whitespace padding before that CRLF, which is not skipped here.
            int head = i + open.length + 2, start = indexOf(body, blank, head);
            int end = start < 0 ? -1 : indexOf(body, next, start + 4);
            if (end < 0) break;
            String h = new String(body, head, start - head, StandardCharsets.UTF_8);
            String name = find(h, "\\bname=\"([^\"]*)\"");
            // A repeated field name keeps only its last part, though multipart/form-data allows
            // repeats.
            parts.put(name, new Multipart(name, find(h, "filename=\"([^\"]*)\""), find(h, "(?i)content-type:\\s*([^;\\r\\n]+)"),
                    Arrays.copyOfRange(body, start + 4, end)));
            i = end + 2;
        }
        return parts;
    }

    private static String find(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i + needle.length <= hay.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
