package com.pellazo.dravilio.app.bean.vo

/**
 * Coin package: price in fen, coins bought and coins given on top.
 */
data class GoldCoinVO(
    var price: Int = 0,
    var goldCoin: Int = 0,
    var presentGoldCoin: Int = 0
)
