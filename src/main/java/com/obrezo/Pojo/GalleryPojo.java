/*
 * Gallery reply, where the cards arrive as a GallerySticker list under data.sticker.
 */
package com.obrezo.Pojo;

import java.util.List;

public class GalleryPojo extends ApiResponse<GalleryPojo.Data> {
    public static class Data {
        private List<GallerySticker> sticker;

        public List<GallerySticker> getSticker() { return sticker; }
    }
}
