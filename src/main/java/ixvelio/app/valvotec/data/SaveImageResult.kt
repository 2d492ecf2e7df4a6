/*
 * Result of saving an image: savedUri may be null, nonWatermarkUri may not.
 */
package ixvelio.app.valvotec.data

import android.net.Uri
import androidx.annotation.Keep

@Keep
data class SaveImageResult(val savedUri: Uri?, val nonWatermarkUri: Uri)
