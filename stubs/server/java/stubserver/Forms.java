/*
 * Parses request bodies into insertion-ordered maps. urlEncoded splits on & and then on the first
 * =, decodes both sides, and maps a key with no = to an empty string. multipart takes the boundary
 * from the Content-Type header, or else from the body's first line, then walks from delimiter to
 * delimiter and reads each part's name, filename and Content-Type. It stops at the closing
 * delimiter or at the first malformed part. Parts without a name are dropped, and a repeated name
 * or key keeps only the last value.
 */
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the two non-JSON request bodies the app sends: url-encoded forms (PATCH me, TTS setting)
 * and multipart bodies (sign-up, profile images).
 */
final class Forms {
    private Forms() {
    }

    /** One part of a multipart body: its text value, or its bytes and file name when it is a file. */
    record Part(String name, String filename, String contentType, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static Map<String, String> urlEncoded(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Splits a multipart body by the boundary named in its Content-Type header. */
    static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        int bi = contentType == null ? -1 : contentType.indexOf("boundary=");
        String boundary;
        if (bi >= 0) {
            boundary = contentType.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        } else if (isMultipart(body)) {
            // No boundary in the header: the body's first line is the delimiter.
            String first = new String(body, 0, Math.min(body.length, 200), StandardCharsets.ISO_8859_1).split("\r\n")[0];
            boundary = first.substring(2);
        } else {
            return parts;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = attr(headers, "name");
            if (name != null) {
                String type = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                parts.put(name, new Part(name, attr(headers, "filename"), type, data));
            }
            pos = next;
        }
        return parts;
    }

    /** True when the body looks like multipart (starts with a "--boundary" line). */
    static boolean isMultipart(byte[] body) {
        return body != null && body.length > 4 && body[0] == '-' && body[1] == '-';
    }

    private static String attr(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) {
                continue;
            }
            for (String piece : line.split(";")) {
                String p = piece.trim();
                if (p.startsWith(key + "=")) {
                    return p.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
