package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * Makes the bytes of the files the seed names (images, audio, zips) from their names, so no media
 * has to be shipped with the stand-in server.
 */
final class Media {
    private Media() {
    }

    /**
     * A PNG of the given size, coloured from the name, with a lighter band across the middle; both
     * dark, so the app's white text stays readable on it.
     */
    static byte[] png(String name, int width, int height) {
        int w = Math.max(8, Math.min(width, 1080));
        int h = Math.max(8, Math.min(height, 1920));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        float hue = (name.hashCode() & 0xffff) / 65535f;
        g.setColor(Color.getHSBColor(hue, 0.45f, 0.35f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor(hue, 0.25f, 0.45f));
        g.fillRect(0, h / 3, w, h / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /**
     * A 16-bit mono WAV that plays one short tone per character of the text (pitch from the
     * character), so longer texts give longer clips.
     */
    static byte[] wav(String text) {
        int rate = 16000;
        int perChar = rate / 12;
        String t = text.isEmpty() ? "." : text;
        int chars = Math.min(t.length(), 240);
        int samples = perChar * chars;
        ByteBuffer pcm = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int c = 0; c < chars; c++) {
            char ch = t.charAt(c);
            double freq = Character.isLetterOrDigit(ch) ? 220 + (ch % 24) * 18 : 0;
            for (int i = 0; i < perChar; i++) {
                double fade = Math.min(1.0, Math.min(i, perChar - i) / 200.0);
                pcm.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 6000 * fade));
            }
        }
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2);
        b.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1);
        b.putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        b.put(pcm.array());
        return b.array();
    }

    /** Duration in seconds of what {@link #wav} makes for the text. */
    static double wavSeconds(String text) {
        return Math.max(1, Math.min(text.length(), 240)) / 12.0;
    }

    /** A zip holding a small model description named after the file. */
    static byte[] zip(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            String base = name.replaceAll(".*/", "").replaceAll("\\.zip$", "");
            zip.putNextEntry(new ZipEntry(base + "/" + base + ".model3.json"));
            zip.write(("{\"Version\":3,\"FileReferences\":{\"Moc\":\"" + base + ".moc3\",\"Textures\":[]}}")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Bytes and MIME type for a seed file path such as img/x.png, audio/x.wav or live2d/x.zip. */
    static Object[] forPath(String path, int width, int height, String text) {
        if (path.endsWith(".png")) {
            return new Object[] {png(path, width > 0 ? width : 256, height > 0 ? height : 256), "image/png"};
        }
        if (path.endsWith(".wav")) {
            return new Object[] {wav(text != null ? text : path), "audio/wav"};
        }
        if (path.endsWith(".zip")) {
            return new Object[] {zip(path), "application/zip"};
        }
        return null;
    }
}
