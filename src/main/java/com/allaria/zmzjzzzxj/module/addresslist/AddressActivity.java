/*
 * Shows the user's shipping addresses in a RecyclerView and switches between a normal mode and a
 * delete mode, both held in the mode string. onCreate builds the presenter, which attaches itself
 * back through attachPresenter, then wires the views and requests the list; the presenter answers
 * through showAddressList, onDeleteSuccess or showNetworkError. Row events arrive two ways: as
 * View clicks routed to onClick with the row position stored in the view tag, and as
 * OnAddressActionListener calls from the delete delegate carrying an address id or a position.
 * selectedIds and each bean's selected flag together hold the delete selection, and the adapter is
 * redrawn after each change.
 */
package com.allaria.zmzjzzzxj.module.addresslist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allaria.nxksiwuksd.R;
import com.allaria.zmzjzzzxj.bean.address.AddressBean;
import com.allaria.zmzjzzzxj.bean.address.AddressListBean;
import com.allaria.zmzjzzzxj.module.addressadd.AddAddressActivity;
import com.allaria.zmzjzzzxj.utils.ToastUtils;
import com.allaria.zmzjzzzxj.view.view.MultiItemAdapter;
import com.allaria.zmzjzzzxj.view.view.recycleview.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddressActivity extends Activity implements View.OnClickListener,AddressContract.View ,AddressDelItemDelegate.OnAddressActionListener {
    /**
     * Any value other than MODE_MANAGE puts the delegate in delete mode; MODE_SELECT_ALL means the
     * next manage tap selects every row, and MODE_UNSELECT_ALL means the next tap clears them.
     */
    public static final String MODE_MANAGE = "manage";
    public static final String MODE_SELECT_ALL = "select_all";
    public static final String MODE_UNSELECT_ALL = "unSelect_All";

    private AddressDelItemDelegate delItemDelegate;

    private TextView actionButton;//删除地址/新增地址
    private TextView manageButton;//管理

    /**
     * Current address beans, replaced on every successful load and pruned in place after a delete;
     * null until the first load returns data, and the click and selection handlers index into it.
     */
    private List<AddressBean> list;

    private AddressContract.Presenter presenter;
    private TextView tipText;

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private MultiItemAdapter adapter;

    /**
     * Intent extra key under which a bean goes to the edit screen and back to the caller of this
     * screen.
     */
    public static final String ADDRESS_BEAN_KEY = "addressbean";
    /**
     * Request code shared by add and edit; any result for it triggers a reload.
     */
    private static final int REQUEST_CODE_ADDRESS = 8;
    private int clickedPosition = -1;

    private String mode = MODE_MANAGE;
    private ImageView backButton;
    /**
     * Ids of addresses ticked for deletion, kept in step with each bean's selected flag by the
     * listener callbacks and selectAll.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();

    @Override
    public void attachPresenter(Object presenter) {
        setPresenter((AddressContract.Presenter) presenter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // The presenter constructor calls attachPresenter on this view, so presenter is already
        // set when loadData runs.
        new AddressPresenterImpl(this);
        initViews();
        loadData();
    }

    private void initViews() {
        this.swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        this.recyclerView = findViewById(R.id.swipe_target);
        this.actionButton = findViewById(R.id.activity_address_button);
        this.backButton = findViewById(R.id.activity_address_back);
        this.manageButton = findViewById(R.id.tv_address_manage);
        this.tipText = findViewById(R.id.activity_address_tip);
        this.backButton.setOnClickListener(this);
        this.manageButton.setOnClickListener(this);
        this.actionButton.setOnClickListener(this);
        this.swipeToLoadLayout.setLoadMoreEnabled(false);
        this.swipeToLoadLayout.setRefreshEnabled(false);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // createAdapter also builds delItemDelegate, which onClick and the delete callbacks use,
        // so initViews must run before them.
        this.recyclerView.setAdapter(createAdapter());
    }

    private void loadData() {
        presenter.loadAddresses();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_address_back:
                // In delete mode, back only returns to the normal mode, resetting both labels and
                // the delegate so rows show the edit icon again.
                if (MODE_MANAGE.equals(mode)) {
                    finish();
                } else {
                    mode = MODE_MANAGE;
                    manageButton.setText("管理");
                    actionButton.setText("新增地址");
                    delItemDelegate.setMode(mode);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_address_manage:
                onManageClick();
                break;
            case R.id.activity_address_button:
                //新增/删除
                if (MODE_MANAGE.equals(mode)) {
                    //新增
                    startActivityForResult(new Intent(this, AddAddressActivity.class), REQUEST_CODE_ADDRESS);
                } else {
                    //删除
                    if (selectedIds.size() > 0) {
                        // A copy is sent because the presenter hands the same list back to
                        // onDeleteSuccess, which removes those ids from selectedIds; with the
                        // original, removeAll would be given the list itself, and taps made while
                        // the request runs would change the request.
                        presenter.deleteAddresses((ArrayList<Integer>) selectedIds.clone());
                    } else {
                        ToastUtils.showToast("请先勾选要删除的收货地址");
                    }
                }
                break;
            case R.id.template_address_edit:
                // The tag holds the row position.
                editAddress((int) v.getTag());
                break;
            case R.id.template_address_layout:
                // The row's tag is its position; a valid one sends that bean back to the caller
                // with result code 66 and closes the screen.
                int tag = (int) v.getTag();
                clickedPosition = tag;
                if (tag < list.size() && tag >= 0) {
                    Intent intent = new Intent();
                    intent.putExtra(ADDRESS_BEAN_KEY, list.get(clickedPosition));
                    setResult(66, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void editAddress(int position) {
        clickedPosition = position;
        // Positions outside the list are ignored; the edit screen gets the bean, and its result
        // reloads the list through onActivityResult.
        if (position < list.size() && position >= 0) {
            Intent intent = new Intent(this, AddAddressActivity.class);
            intent.putExtra(ADDRESS_BEAN_KEY, list.get(clickedPosition));
            startActivityForResult(intent, REQUEST_CODE_ADDRESS);
        }
    }

    private void onManageClick() {
        // Each manage tap moves one step: manage becomes select_all and enters delete mode, then
        // select_all becomes unselect_all and selects every row, and unselect_all becomes
        // select_all and clears them.
        switch (mode) {
            case MODE_MANAGE:
                mode = MODE_SELECT_ALL;
                actionButton.setText("删除地址");
                manageButton.setText("全选");
                if (adapter == null) {
                    adapter = new MultiItemAdapter(this);
                }
                delItemDelegate.setMode(mode);
                adapter.notifyDataSetChanged();
                break;
            case MODE_SELECT_ALL:
                //全选
                mode = MODE_UNSELECT_ALL;
                selectAll(true);
                manageButton.setText("取消全选");
                break;
            case MODE_UNSELECT_ALL:
                //取消所有
                mode = MODE_SELECT_ALL;
                selectAll(false);
                manageButton.setText("全选");
                break;
            default:
                break;
        }
    }

    /**
     * 全选和取消选择
     */
    private void selectAll(boolean isAll) {
        // Rebuilds selectedIds from scratch: with beans of ids 4, 7, 9 and isAll true it becomes
        // [4, 7, 9], with isAll false it stays empty, and every bean's flag is set to match.
        selectedIds.clear();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(isAll);
            if (isAll) {
                selectedIds.add(list.get(i).getId());
            }
        }
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }


    /**
     * 创建MultiItemAdapter并添加delegate
     */
    private MultiItemAdapter createAdapter() {
        // Built once; later calls return the same adapter with its single delegate, which starts
        // in the current mode.
        if (adapter == null) {
            adapter = new MultiItemAdapter(this);
            delItemDelegate = new AddressDelItemDelegate(mode, this,this);
            adapter.addItemViewDelegate(delItemDelegate);
        }
        return adapter;
    }

    public void setPresenter(AddressContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void showAddressList(AddressListBean addressListBean) {
        // A null data field is ignored, leaving the previous list and empty state on screen.
        List<AddressBean> data = addressListBean.getData();
        if (data != null) {
            this.list = data;
            adapter.setList(list);
            adapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    private void updateEmptyState() {

        // With no addresses the tip is shown and the manage button hidden, so delete mode cannot
        // be entered on an empty list.
        if (list.size() == 0) {
            tipText.setVisibility(View.VISIBLE);
            manageButton.setVisibility(View.GONE);
        } else {
            tipText.setVisibility(View.GONE);
            manageButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDeleteSuccess(List<Integer> ids) {
        // Removes every bean whose id was deleted, e.g. list ids [4, 7, 9] with ids [7] leaves [4,
        // 9]; afterwards the screen returns to the normal mode.
        Iterator<AddressBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (ids.contains(iterator.next().getId())) {
                iterator.remove();
            }
        }
        selectedIds.removeAll(ids);

        // The delegate mode is reset before the redraw so rebound rows show the edit icon.
        delItemDelegate.setMode(MODE_MANAGE);
        adapter.notifyDataSetChanged();
        updateEmptyState();
        //变回正常的状态
        mode = MODE_MANAGE;
        manageButton.setText("管理");
        actionButton.setText("新增地址");
    }

    @Override
    public void showNetworkError() {
        ToastUtils.showToast("网络请求失败，请重新尝试");
    }


    /**
     * 选中
     */
    @Override
    public void onItemSelected(int id) {
        // Repeated selections are ignored, so an id appears at most once.
        if(!selectedIds.contains(id)) {
            selectedIds.add(id);
            refreshSelectState();
        }
    }

    /**
     * 不选中
     *
     * @param id
     */
    @Override
    public void onItemUnselected(int id) {
        if(selectedIds.contains(id)) {
            selectedIds.remove(Integer.valueOf(id));
        }
        // The label and mode are refreshed even when the id was not in the list.
        refreshSelectState();
    }

    /**
     * 编辑地址
     */
    @Override
    public void onItemEdit(int position) {
        editAddress(position);
    }


    private void refreshSelectState() {
        // After a row tap, all rows ticked makes the next manage tap clear them, otherwise it
        // selects all; ticking the last unticked of three rows switches mode to unselect_all.
        manageButton.setText(isAllSelected() ? "取消全选" : "全选");
        mode = isAllSelected() ? MODE_UNSELECT_ALL : MODE_SELECT_ALL;
    }

    private boolean isAllSelected() {
        // True when every bean is selected, and also for an empty list.
        for (int i = 0; i < list.size(); i++) {
            if(!list.get(i).getSelected()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code for this request, including a cancelled add or edit.
        if (requestCode == REQUEST_CODE_ADDRESS) {
            presenter.loadAddresses();
        }
    }
}
