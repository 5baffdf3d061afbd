package com.obrezo.Pojo;

/** flag's reply: the user's flag on the card now, data.flag (0 or 1). */
public class FlagPojo extends ApiResponse<FlagPojo.Data> {
    public static class Data {
        private Integer flag;

        public Integer getFlag() { return flag; }
    }
}
