package com.hh.pangle.loader

import com.bytedance.sdk.dp.IDPDramaListener

/** The listener of a Pangrowth drama detail page, as the loaders hand it to the SDK. */
interface IDPDramaDetailListener : IDPDramaListener
