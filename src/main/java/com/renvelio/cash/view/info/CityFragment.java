/*
 * Shows one level of a place list read from the local area database and reports the tapped row to
 * the host. newInstance packs a level and an SQL query into the arguments, parseArguments reads
 * them back, and initView wires the adapter and starts loadCities. The query runs on an AsyncTask.
 * Its rows, each tagged with the level, are sorted by CityNameComparator and given to the adapter
 * on the UI thread. A tap looks up the row in cityList and passes it to the host, which onAttach
 * requires to implement OnFragmentInteractionListener.
 */
package com.renvelio.cash.view.info;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CityNameComparator;
import app.util.IdrCityDatabase;

import butterknife.BindView;

import com.renvelio.cash.mvp.base.BaseApplicton;
import r1.BaseFragment;
import r1.MvpPresenter;
import com.renvelio.cash.mvp.bean.CityBean;
import com.renvelio.cash.pro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.adapter.BaseRecyclerAdapter;
import ui.adapter.CityAdapter;

public class CityFragment extends BaseFragment implements BaseRecyclerAdapter.ItemClickListener {

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    public CityAdapter adapter;
    /**
     * The rows of the last load, replaced on the UI thread when a load ends.
     */
    public List<CityBean> cityList = new ArrayList<>();
    public int level;
    public String sql;

    /**
     * The query is stored as given and later run unchanged by loadCities. level is copied into
     * every row that query returns.
     */
    public static CityFragment newInstance(int level, String sql) {
        CityFragment fragment = new CityFragment();
        Bundle args = new Bundle();
        args.putInt("level", level);
        args.putString("sql", sql);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle args) {
        if (args != null) {
            level = args.getInt("level");
            sql = args.getString("sql");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.city;
    }

    @Override
    public void initView(View view) {
        adapter = new CityAdapter(getContext());
        adapter.setItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        loadCities(sql);
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpPresenter<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails when the fragment attaches, not at
        // the first tap.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once cleared, a tap is ignored by the null check in onItemClick.
        mListener = null;
    }

    @Override
    public void onItemClick(int position, long itemId) {
        if (mListener != null) {
            // position is used directly as an index into cityList, the sorted list last handed to
            // the adapter.
            mListener.onInteraction(cityList.get(position));
        }
    }

    public interface OnFragmentInteractionListener {
        void onInteraction(CityBean city);
    }

    public OnFragmentInteractionListener mListener;

    public final void loadCities(final String sql) {
        // Filled in the background and handed over in onPostExecute, so the list the adapter and
        // clicks read is never changed off the UI thread.
        final List<CityBean> rows = new ArrayList<>();
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                // Opens the database with the application context taken from BaseApplicton, not
                // with the fragment's context.
                IdrCityDatabase cityDatabase = IdrCityDatabase.getInstance(BaseApplicton.getInstance().getApplicationContext());
                try {
                    Cursor cursor = cityDatabase.rawQuery(sql);
                    CityBean city;
                    // An empty result leaves no rows.
                    if (cursor != null && cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            city = new CityBean();
                            // A failure reading pid is logged, and the row is still added without
                            // it. A failure on id or name goes to the outer catch, which ends the
                            // loop but keeps the rows already read.
                            try {
                                city.setPid(cursor.getString(cursor.getColumnIndex("pid")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            city.setId(cursor.getString(cursor.getColumnIndex("id")));
                            city.setAreaName(cursor.getString(cursor.getColumnIndex("name")));
                            city.setLevel(level);
                            rows.add(city);
                        }
                    }
                    cursor.close();
                    cityDatabase.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                // Runs on the UI thread. The new rows replace cityList and are sorted in place
                // before the adapter gets them, so a query that fails before any row shows an
                // empty list.
                cityList = rows;
                Collections.sort(cityList, new CityNameComparator());
                adapter.replaceItems(cityList);
                super.onPostExecute(aVoid);
            }
        }.execute();
    }
}
