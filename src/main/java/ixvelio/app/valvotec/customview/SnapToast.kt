package ixvelio.app.valvotec.customview

/** The app's toast bar ([SnackBar]) under the name the layer editor's save task builds it by. */
typealias SnapToast = SnackBar
