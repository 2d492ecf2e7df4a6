/*
 * Gson model mapping the JSON key "country" onto one immutable string field; @Keep keeps shrinking
 * from breaking that reflective mapping.
 */
package ixvelio.app.valvotec.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class IpInfoModel {
    @SerializedName("country")
    private final String country;

    public IpInfoModel(String country) {
        super();
        this.country = country;
    }

    public final String getCountry() {
        return this.country;
    }
}
