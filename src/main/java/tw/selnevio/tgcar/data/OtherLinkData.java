/*
 * Gson fills these three fields from the JSON keys "LINK1", "LINK2" and "LINK3" through
 * @SerializedName.
 */
package tw.selnevio.tgcar.data;

import com.google.gson.annotations.SerializedName;

public class OtherLinkData {
    @SerializedName("LINK1")
    public String link1;

    @SerializedName("LINK2")
    public String link2;

    @SerializedName("LINK3")
    public String link3;
}
