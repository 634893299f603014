/*
 * Form screen for one shipping address. onCreate finds the six text fields and either fills them
 * from the bean in the launching Intent or starts an empty bean. onClick copies every field back
 * into that same bean and posts it to saveAddress. The answer arrives on the main thread: a true
 * success flag returns RESULT_OK to the caller and closes the screen, while a false flag or any
 * request error only shows a toast and leaves the form open for another try.
 */
package com.allaria.zmzjzzzxj.module.addressadd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.allaria.nxksiwuksd.R;
import com.allaria.zmzjzzzxj.bean.address.AddressBean;
import com.allaria.zmzjzzzxj.bean.login.ResultBean;
import com.allaria.zmzjzzzxj.module.addresslist.AddressActivity;
import com.allaria.zmzjzzzxj.retrofit.ApiClient;
import com.allaria.zmzjzzzxj.retrofit.exception.NetException;
import com.allaria.zmzjzzzxj.retrofit.result.ApiResult;
import com.allaria.zmzjzzzxj.retrofit.result.ResultSubscriber;
import com.allaria.zmzjzzzxj.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Adds an address, or edits the one given in AddressActivity.ADDRESS_BEAN_KEY, and saves it on the
 * server.
 */
public class AddAddressActivity extends Activity implements View.OnClickListener {

    private EditText nameEdit;
    private EditText mobileEdit;
    private EditText provinceEdit;
    private EditText cityEdit;
    private EditText districtEdit;
    private EditText detailEdit;

    private AddressBean address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        this.nameEdit = findViewById(R.id.add_address_name);
        this.mobileEdit = findViewById(R.id.add_address_mobile);
        this.provinceEdit = findViewById(R.id.add_address_province);
        this.cityEdit = findViewById(R.id.add_address_city);
        this.districtEdit = findViewById(R.id.add_address_district);
        this.detailEdit = findViewById(R.id.add_address_detail);
        findViewById(R.id.add_address_save).setOnClickListener(this);

        //编辑时带入原地址,新增时id为0
        address = (AddressBean) getIntent().getSerializableExtra(AddressActivity.ADDRESS_BEAN_KEY);
        if (address == null) {
            address = new AddressBean();
        } else {
            // The passed bean is kept and later sent, so an edit keeps its server id and the
            // server changes that address instead of adding one.
            nameEdit.setText(address.getRecipientsName());
            mobileEdit.setText(address.getRecipientsMobile());
            provinceEdit.setText(address.getProvince());
            cityEdit.setText(address.getCity());
            districtEdit.setText(address.getDistrict());
            detailEdit.setText(address.getDetailedAddress());
        }
    }

    @Override
    public void onClick(View v) {
        // All six fields are read on every tap, unchanged ones included, so the body always
        // carries the whole current form; empty fields are sent as empty strings.
        address.setRecipientsName(nameEdit.getText().toString());
        address.setRecipientsMobile(mobileEdit.getText().toString());
        address.setProvince(provinceEdit.getText().toString());
        address.setCity(cityEdit.getText().toString());
        address.setDistrict(districtEdit.getText().toString());
        address.setDetailedAddress(detailEdit.getText().toString());
        // The request runs on an IO thread and the callback on the main thread, because setResult,
        // finish and toasts must run on the UI thread.
        ApiClient.getInstance()
                .saveAddress(address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ResultBean>() {
                    @Override
                    public void onNext(ApiResult<ResultBean> result) {
                        if (result.isSucess()) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // A false success flag gets the same toast as a network error, so the
                            // user cannot tell the two apart.
                            ToastUtils.showToast("网络请求失败，请重新尝试");
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        ToastUtils.showToast("网络请求失败，请重新尝试");
                    }
                });
    }
}
