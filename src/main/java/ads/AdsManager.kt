package ads

/** The ads manager ([IronSourceAdsManager]) under the short name the layer editor's save task calls. */
typealias AdsManager = IronSourceAdsManager
