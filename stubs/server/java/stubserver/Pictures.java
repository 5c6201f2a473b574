/*
 * Part of the stand-in backend server (see StubServer): pictures. Serves the files uploaded during the run (avatars)
 * under /uploads/... and /upload/...; a picture the data file names but no one uploaded (adverts, banners) is drawn
 * as a plain PNG bearing its name. Also draws the image captcha. Drawing uses java.awt in headless mode.
 */
package stubserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

import javax.imageio.ImageIO;

public class Pictures implements StubServer.Part {
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(StubServer server) {
        server.on(req -> {
            byte[] file = server.store.file(req.key);
            if (file != null) return file;
            String name = req.key.substring(req.key.lastIndexOf('/') + 1);
            return png(name, 720, 1280, new Color(0x51, 0xa5, 0xff), Color.WHITE);
        }, "uploads/*", "upload/*");
    }

    /** A picture of one colour with the text in its middle. */
    public static byte[] png(String text, int width, int height, Color back, Color fore) throws IOException {
        BufferedImage img = canvas(width, height, back);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(fore);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, width / 14)));
        int w = g.getFontMetrics().stringWidth(text);
        g.drawString(text, Math.max(4, (width - w) / 2), height / 2);
        g.dispose();
        return encode(img);
    }

    /** The captcha: its characters one by one, a little turned, over a few lines. */
    public static byte[] captcha(String text) throws IOException {
        int width = 30 + 26 * text.length();
        int height = 48;
        BufferedImage img = canvas(width, height, new Color(0xf2, 0xf4, 0xf8));
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(150 + RANDOM.nextInt(80), 150 + RANDOM.nextInt(80), 150 + RANDOM.nextInt(80)));
            g.drawLine(RANDOM.nextInt(width), RANDOM.nextInt(height), RANDOM.nextInt(width), RANDOM.nextInt(height));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
        for (int i = 0; i < text.length(); i++) {
            int x = 15 + 26 * i;
            double turn = (RANDOM.nextDouble() - 0.5) * 0.5;
            g.rotate(turn, x + 10, 24);
            g.setColor(new Color(RANDOM.nextInt(110), RANDOM.nextInt(110), 60 + RANDOM.nextInt(120)));
            g.drawString(String.valueOf(text.charAt(i)), x, 36);
            g.rotate(-turn, x + 10, 24);
        }
        g.dispose();
        return encode(img);
    }

    private static BufferedImage canvas(int width, int height, Color back) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(back);
        g.fillRect(0, 0, width, height);
        g.dispose();
        return img;
    }

    private static byte[] encode(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
