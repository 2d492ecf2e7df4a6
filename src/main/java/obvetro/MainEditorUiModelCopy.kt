package obvetro

/** The UI state with only the saved-popup flag changed (MainEditorUiModel's copy$default resets it unless kept). */
fun MainEditorUiModel.copy(shouldShowSaveImagePopup: Boolean) = MainEditorUiModel(
    editingBitmap, maskBitmap, cropRect, editingBitmapPath, maskBitmapPath, brushMode, saveImageResult, shouldShowSaveImagePopup, rmbgUri
)
