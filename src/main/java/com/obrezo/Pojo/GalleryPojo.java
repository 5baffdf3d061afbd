package com.obrezo.Pojo;

import java.util.List;

public class GalleryPojo {
    private Integer status;
    private String message;
    private Data data;

    public Integer getStatus() { return status; }
    public String getMessage() { return message; }
    public Data getData() { return data; }

    public static class Data {
        private List<GallerySticker> sticker;

        public List<GallerySticker> getSticker() { return sticker; }
    }
}
