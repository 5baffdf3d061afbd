/*
 * History reply, where the cards arrive as a HistorySticker list under data.sticker.
 */
package com.obrezo.Pojo;

import java.util.List;

public class HistoryPojo extends ApiResponse<HistoryPojo.Data> {
    public static class Data {
        private List<HistorySticker> sticker;

        public List<HistorySticker> getSticker() { return sticker; }
    }
}
