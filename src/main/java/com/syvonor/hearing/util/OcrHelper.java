package com.syvonor.hearing.util;

import android.util.Log;

import com.tencentcloudapi.common.AbstractModel;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;
import com.tencentcloudapi.ocr.v20181119.OcrClient;
import com.tencentcloudapi.ocr.v20181119.models.BizLicenseOCRRequest;
import com.tencentcloudapi.ocr.v20181119.models.BizLicenseOCRResponse;

/**
 * The recognizer's address is a setting, as Constant.BASE_URL is: the system property "app.ocr.url"
 * (protocol and host; the launcher and the tests point it at the backend stand-in, a plain stand-in
 * for the recognizer, which can't run here), else Tencent Cloud's host.
 */
public class OcrHelper {

    private OcrResultCallBack ocrResultCallBack;


    public static void recognizeBusinessLicense(String imageUrl,OcrResultCallBack back) {
        try {
            // 实例化一个证书
            Credential cred = new Credential("YOUR_SECRET_ID", "YOUR_SECRET_KEY");
            // 实例化一个http选项，可选的，没有特殊需求可以跳过
            HttpProfile httpProfile = new HttpProfile();
            String url = System.getProperty("app.ocr.url", "https://ocr.tencentcloudapi.com");
            httpProfile.setProtocol(url.substring(0, url.indexOf("://") + 3));
            httpProfile.setEndpoint(url.substring(url.indexOf("://") + 3));
            // 实例化一个client选项，可选的，没有特殊需求可以跳过
            ClientProfile clientProfile = new ClientProfile();
            clientProfile.setHttpProfile(httpProfile);
            // 实例化要请求产品的client对象,clientProfile是可选的
            OcrClient client = new OcrClient(cred, "", clientProfile);
            // 实例化一个请求对象,每个接口都会对应一个request对象
            BizLicenseOCRRequest req = new BizLicenseOCRRequest();
            req.setImageUrl(imageUrl);
            // 返回的resp是一个BizLicenseOCRResponse的实例，与请求对象对应
            BizLicenseOCRResponse resp = client.BizLicenseOCR(req);
            // 输出json格式的字符串回包
            System.out.println(AbstractModel.toJsonString(resp));
            Log.e("HearLOG","图片识别1"+resp);
            back.result(AbstractModel.toJsonString(resp));
        } catch (Exception e) {
            e.printStackTrace();
            back.fail();
        }
    }
    public interface OcrResultCallBack{
        void result(String result);
        void fail();
    }
}
