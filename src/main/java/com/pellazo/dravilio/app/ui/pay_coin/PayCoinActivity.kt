/*
 * Runs the gold-coin purchase screen. It shows coin packages in a three-column grid and the user's
 * balance from appVM.user, and plays a looping video or a still image depending on the app
 * channel. Tapping buy opens a popup for choosing a pay channel. The Alipay path gets an order
 * string from the view model, pays on a background thread and posts the result to mHandler on the
 * main thread. The WeChat path builds a PayReq from the server response and sends it through the
 * WeChat API.
 */
package com.pellazo.dravilio.app.ui.pay_coin

import android.Manifest
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.bean.dto.PayResultDto
import com.pellazo.dravilio.app.ui.pay_coin.adapter.PayCoinAdapter
import com.pellazo.dravilio.app.ui.pay_coin.vm.PayCoinVM
import com.pellazo.dravilio.meat.popwin.pay_channel.PayChannelPopWin
import com.pellazo.dravilio.rice.ui.activity.BaseARouterActivity
import com.pellazo.dravilio.rice.ui.extent.fullScreenStatusBar
import com.pellazo.dravilio.rice.ui.extent.onClick
import com.pellazo.dravilio.rice.vm.appChannel
import com.pellazo.dravilio.rice.vm.appVM
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import es.dmoral.toasty.Toasty

import kotlinx.android.synthetic.main.activity_pay_coin.*
import kotlinx.coroutines.launch

class PayCoinActivity : BaseARouterActivity() {

  /**
   * Holds selectItem, the chosen coin package whose price and goldCoin both pay buttons read when
   * tapped.
   */
  val payVipAdapter = PayCoinAdapter()
  lateinit var vm: PayCoinVM

  override
  fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_pay_coin)
    fullScreenStatusBar()
    setupPermission()
    // Order matters: setupVM must run before setupRV, which reads vm.coins, and setupPayPop before
    // setupListener, which touches the lateinit payChannelPopWin; reversing either throws
    // UninitializedPropertyAccessException.
    setupVM()
    setupRV()
    appVM.get_user()
    setupPlayer()
    setupPayPop()
    setupListener()
  }

  fun setupPermission() {
    RxPermissions(this)
      .requestEach(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.MODIFY_AUDIO_SETTINGS,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_NETWORK_STATE
      )
      .subscribe { permission ->
        LogUtils.v("授权:" + permission.name)
        // Every branch only logs, so a denied permission never stops the screen from loading.
        if (permission.granted) {
          //用户已经同意该权限
          LogUtils.v("成功授权:" + permission.name)
        } else if (permission.shouldShowRequestPermissionRationale) {
          //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
          LogUtils.v("授权失败:" + permission.name)
        } else {
          //用户拒绝了该权限，并且选中『不再询问』
          LogUtils.v("授权失败:" + permission.name)
        }
      }
  }

  lateinit var payChannelPopWin: PayChannelPopWin

  private
  fun setupVM() {
    vm = ViewModelProvider(this)[PayCoinVM::class.java]
  }

  fun setupRV() {
    payCoinItemRV.layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
    payCoinItemRV.adapter = payVipAdapter
    payVipAdapter
      .apply {
        // The last package is preselected; last() throws NoSuchElementException if vm.coins is
        // empty.
        selectItem = vm.coins.last()
        setNewInstance(vm.coins)
      }
  }

  fun setupPayPop() {
    payChannelPopWin = PayChannelPopWin(this)
  }

  fun setupPlayer() {
    // Every channel except "xiaomi" gets the video; "xiaomi" gets the static image instead.
    if (appChannel != "xiaomi") {
      payCoinVideoVV.visibility = View.VISIBLE
      payCoinCoverIV.visibility = View.GONE
      val uri: Uri =
        Uri.parse("android.resource://" + packageName + "/raw/" + R.raw.demo)
      payCoinVideoVV.setVideoURI(uri)
      payCoinVideoVV.setOnPreparedListener { mp ->
        mp.isLooping = true
        mp.start()
      }
      payCoinVideoVV.requestFocus()
      payCoinVideoVV.start()
    } else {
      payCoinVideoVV.visibility = View.GONE
      payCoinCoverIV.visibility = View.VISIBLE
      payCoinCoverIV.setImageResource(R.drawable.beauty)
    }
  }

  fun setupListener() {
    payVipAdapter
      .setOnItemClickListener { _, view, position ->
        payVipAdapter.selectItem = vm.coins[position]
        payVipAdapter.notifyDataSetChanged()
      }
    appVM.user
      .observe(
        this,
        Observer {
          payCoinMyCoinTV.text = "我的金币：" + it?.gold_coin + "个"
        }
      )
    payCoinBuyRL.onClick {
      payChannelPopWin.showFromBottom()
    }
    payChannelPopWin.alipayIV.onClick {
      // The suspend pay call runs in mainScope, so toAliPay starts from the main thread with the
      // server's order string.
      mainScope.launch {
        val safeVO = vm.pay_coin_ali_android_app(
          price = payVipAdapter.selectItem.price,
          goldCoin = payVipAdapter.selectItem.goldCoin
        )
        toAliPay(safeVO)
      }
    }
    payChannelPopWin.wxIV.onClick {
      mainScope.launch {
        val safeVO = vm.pay_coin_wx_android_app(
          price = payVipAdapter.selectItem.price,
          goldCoin = payVipAdapter.selectItem.goldCoin
        )
        // The appid from the server response is used both to create and to register the API, so it
        // must match the one in the request.
        val api = WXAPIFactory.createWXAPI(this@PayCoinActivity, safeVO.appid)
        api.registerApp(safeVO.appid)
        val req = PayReq()
        //直接从服务器端获取即可和在微信开放平台申请的APPID是对应的
        req.appId = safeVO.appid
        req.partnerId = safeVO.partnerid //商户号
        req.prepayId = safeVO.prepayid
        req.packageValue = "Sign=WXPay"
        req.nonceStr = safeVO.noncestr
        req.timeStamp = safeVO.timestamp
        req.sign = safeVO.sign //签名
        // This method does not read the WeChat payment result; a true return only closes the
        // popup.
        val isWechatPay = api.sendReq(req)
        LogUtils.d("+++微信支付返回：++++++++++++++++++")
        LogUtils.d(isWechatPay)
        if (isWechatPay) {
          payChannelPopWin.dismiss()
        }
      }
    }
  }


  /**
   * Tags the message posted by the pay thread so handleMessage can pick it out.
   */
  private val SDK_PAY_FLAG = 1
  @SuppressLint("HandlerLeak")
  private val mHandler: Handler = object : Handler() {
    override fun handleMessage(msg: Message) {
      when (msg.what) {
        SDK_PAY_FLAG -> {
          @Suppress("UNCHECKED_CAST")
          val resultMap = msg.obj as Map<String, String>
          val resultStatus = PayResultDto(resultMap).resultStatus
          // 判断resultStatus 为9000则代表支付成功
          if (resultStatus == "9000") {
            payChannelPopWin.dismiss()
            Toasty.success(this@PayCoinActivity, "支付成功").show()
            // Refreshing the user updates the balance text through the appVM.user observer.
            appVM.get_user()
          } else {
            payChannelPopWin.dismiss()
            Toasty.error(this@PayCoinActivity, "支付失败").show()
          }
        }
      }
    }
  }

  fun toAliPay(orderInfo: String) {
    // payV2 blocks until Alipay returns, so it runs on a new thread and hands the result map back
    // through mHandler instead of touching views.
    val payRunnable = Runnable { // 构造PayTask 对象
      val alipay = PayTask(this@PayCoinActivity)
      // 调用支付接口，获取支付结果
      val result = alipay.payV2(orderInfo, true)
      val msg = Message()
      msg.what = SDK_PAY_FLAG
      msg.obj = result
      mHandler.sendMessage(msg)
    }
    val payThread = Thread(payRunnable)
    payThread.start()
  }
}
