// Stand-in for JMessage (cn.jpush.im.android.api.content.ImageContent): a picture message's content, the local
// picture file (also used as its thumbnail).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;
import java.io.FileNotFoundException;

public class ImageContent extends MessageContent {

    private final File file;

    /** Throws when the file does not exist. */
    public ImageContent(File file) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        this.file = file;
    }

    public String getLocalThumbnailPath() {
        return file.getAbsolutePath();
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }
}
