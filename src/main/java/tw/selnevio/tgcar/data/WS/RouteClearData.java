/*
 * Maps a JSON response through Gson field annotations. The top-level keys CHKTIME, CHKPN,
 * DELAYTIME, MSG, STATUS and DATA fill the outer class, and each element of the DATA array becomes
 * one RouteClearItem. Gson writes the fields directly under their serialized names, so the getters
 * and setters play no part in parsing. Their names follow the JSON keys in some places (getDATA,
 * getMSG, getSEQ) and the Java field names in others. A key absent from the JSON leaves its field
 * at the Java default: null for strings and the list, zero for delayTime.
 */
package tw.selnevio.tgcar.data.WS;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteClearData {

    @SerializedName("CHKTIME")
    private String checkTime;
    @SerializedName("CHKPN")
    private String checkPn;
    /**
     * Declared as int, so a missing DELAYTIME leaves zero, and a value Gson cannot read as a
     * number makes the whole parse fail.
     */
    @SerializedName("DELAYTIME")
    private int delayTime;
    @SerializedName("MSG")
    private String msg;
    @SerializedName("STATUS")
    private String status;
    /**
     * Keeps the elements of the JSON DATA array in their original order; it is null, not an empty
     * list, when the key is absent.
     */
    @SerializedName("DATA")
    private List<RouteClearItem> data;


    public List<RouteClearItem> getDATA() {
        return data;
    }

    public void setDATA(List<RouteClearItem> DATA) {
        this.data = DATA;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckPn() {
        return checkPn;
    }

    public void setCheckPn(String checkPn) {
        this.checkPn = checkPn;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public String getMSG() {
        return msg;
    }

    public void setMSG(String MSG) {
        this.msg = MSG;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String STATUS) {
        this.status = STATUS;
    }

    /**
     * Prints data first, although it is declared last, and quotes each string field; the list
     * renders each element through RouteClearItem.toString.
     */
    @Override
    public String toString() {
        return "RouteClearData{" +
                "data=" + data +
                ", checkTime='" + checkTime + '\'' +
                ", checkPn='" + checkPn + '\'' +
                ", delayTime=" + delayTime +
                ", msg='" + msg + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Declared static, so Gson can create one for each DATA element without needing an enclosing
     * RouteClearData instance.
     */
    public static class RouteClearItem {

        @SerializedName("TITLE")
        private String title;
        @SerializedName("TIME")
        private String time;
        @SerializedName("SEQ")
        private String seq;
        @SerializedName("NEWSEQ")
        private String newSeq;

        /**
         * Coordinates stay as the strings that were sent; any numeric use must parse them first
         * and handle null when the key is missing.
         */
        @SerializedName("X")
        private String x;
        @SerializedName("Y")
        private String y;

        @SerializedName("DMSG")
        private String dMsg;
        @SerializedName("DTYPE")
        private String dType;
        @SerializedName("PN")
        private String pn;
        @SerializedName("DATE")
        private String date;


        public String getTitle() {
            return title;
        }

        public void setTitle(String TITLE) {
            this.title = TITLE;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String TIME) {
            this.time = TIME;
        }

        /**
         * Named after the JSON key SEQ rather than the field seq; NEWSEQ is kept in a separate
         * field, newSeq.
         */
        public String getSEQ() {
            return seq;
        }

        public void setSEQ(String SEQ) {
            this.seq = SEQ;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

        public String getDMsg() {
            return dMsg;
        }

        public void setDMsg(String dMsg) {
            this.dMsg = dMsg;
        }

        public String getDType() {
            return dType;
        }

        public void setDType(String dType) {
            this.dType = dType;
        }

        public String getPn() {
            return pn;
        }

        public void setPn(String pn) {
            this.pn = pn;
        }

        public String getNewSeq() {
            return newSeq;
        }

        public void setNewSeq(String newSeq) {
            this.newSeq = newSeq;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Lists newSeq after pn rather than in declaration order; all ten fields are quoted, so a
         * null field shows as 'null'.
         */
        @Override
        public String toString() {
            return "RouteClearItem{" +
                    "title='" + title + '\'' +
                    ", time='" + time + '\'' +
                    ", seq='" + seq + '\'' +
                    ", x='" + x + '\'' +
                    ", y='" + y + '\'' +
                    ", dMsg='" + dMsg + '\'' +
                    ", dType='" + dType + '\'' +
                    ", pn='" + pn + '\'' +
                    ", newSeq='" + newSeq + '\'' +
                    ", date='" + date + '\'' +
                    '}';
        }
    }
}
