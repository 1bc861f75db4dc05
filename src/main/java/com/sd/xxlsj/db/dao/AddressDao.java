/*
 * Stores map-search addresses in the address table and reads them back as AddressInfo objects.
 * addNewAddress chooses between insert and update. The company, home and other types keep one row
 * each, and a new entry of one of these types overwrites the old row. Any other type is matched by
 * its exact latitude and longitude strings, and a match has its use count raised. Readers query
 * through the base class, map each row by column position, and close both the cursor and the
 * database before returning.
 */
package com.sd.xxlsj.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sd.xxlsj.Constants;
import com.sd.xxlsj.bean.AddressInfo;
import com.sd.xxlsj.db.DbBaseDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图搜索地址dao
 */

public class AddressDao extends DbBaseDao {

    private static final String TABLE_NAME = "address";
    /**
     * Order matters: getAddrInfoByCursor reads these columns by index 0 to 6, so reordering breaks
     * the mapping.
     */
    private String[] columns= new String[]{
            "id","name","addr","lati","loni","type","count"
    };

    public AddressDao(Context context) {
        super(context, TABLE_NAME);
    }

    /**
     * 数据库新增一条地址记录
     * @param addr
     * @return
     */
    public long addNewAddress(AddressInfo addr){
        // The return value has two meanings: an update returns the number of rows changed, an
        // insert returns the new row id, and either gives -1 on failure.
        long id = -1;
        //类型 1、2、3 每种只保留一条记录
        if(addr.getType() == Constants.CONFIG_ADDR_TYPE_COMPANY || addr.getType() == Constants.CONFIG_ADDR_TYPE_HOME || addr.getType() == Constants.CONFIG_ADDR_TYPE_OTHER){
                // The stored row's id is copied into the incoming data, so the update overwrites
                // that row with all incoming values, count included.
                AddressInfo addressInfo = getAddrInfoByType(addr.getType());
                if(addressInfo != null){
                    addr.setId(addressInfo.getId());
                    id = updateAddressInfoById(addr);
                    return id;
                }
        }else{
            AddressInfo addressInfo = getAddrInfoByLatLng(addr.getLati(),addr.getLongi());
            if(addressInfo != null){
                // A matching position with a different type falls through to the insert below,
                // which adds a second row for the same coordinates.
                if(addr.getType() == addressInfo.getType()){
                    // The stored row, not the incoming one, is written back, so only count
                    // changes. For example, a place already picked twice goes from 2 to 3.
                    addressInfo.setCount(addressInfo.getCount() + 1);
                    id = updateAddressInfoById(addressInfo);
                    return id;
                }
            }
        }
        ContentValues values = getContentValuesByAddrInfo(addr);
        id = insert(null,values);
        return id;
    }

    /**
     * 根据ID修改地址
     * @param addr
     * @return
     */
    public int updateAddressInfoById(AddressInfo addr){
        ContentValues values = getContentValuesByAddrInfo(addr);
        return update(values,"id=?",new String[]{addr.getId()});
    }

    /**
     * 根据地址类型查询地址集合
     *
     * @param type
     * @return
     */
    public List<AddressInfo> getAddrListByType(int type) {
        AddressInfo addressInfo;
        List<AddressInfo> list = new ArrayList<>();
        // Rows come back most-used first, because they are sorted by count in descending order.
        Cursor cursor = query(columns, "type=?", new String[]{type + ""}, "count desc");

        while (cursor.moveToNext()) {
            addressInfo = getAddrInfoByCursor(cursor);
            list.add(addressInfo);
        }
        cursor.close();
        closeDb();
        return list;
    }


    /**
     * 通过经纬度查询数据库
     * @param lati
     * @param loni
     * @return
     */
    public AddressInfo getAddrInfoByLatLng(String lati,String loni){
        AddressInfo info = null;
        Cursor cursor = query(columns,"lati=? and loni=?",new String[]{lati,loni},null);
        // Only the first matching row is read. When several rows share the same coordinates,
        // whichever one SQLite returns first is used.
        if (cursor.moveToNext()){
            info = getAddrInfoByCursor(cursor);
        }
        cursor.close();
        closeDb();
        return info;
    }

    public AddressInfo getAddrInfoByType(int type){
        AddressInfo info = null;
        Cursor cursor = query(columns,"type=?",new String[]{type + ""},null);
        if (cursor.moveToNext()){
            info = getAddrInfoByCursor(cursor);
        }
        cursor.close();
        closeDb();
        return info;
    }


    private AddressInfo getAddrInfoByCursor(Cursor cursor){
        AddressInfo addr = new AddressInfo();
        addr.setId(cursor.getString(0));
        addr.setName(cursor.getString(1));
        addr.setAddr(cursor.getString(2));
        addr.setLati(cursor.getString(3));
        addr.setLongi(cursor.getString(4));
        addr.setType(cursor.getInt(5));
        addr.setCount(cursor.getInt(6));
        return addr;
    }


    /**
     * The id is not written: insert lets SQLite assign it. count is written, so a re-picked place
     * keeps its raised count.
     */
    private ContentValues getContentValuesByAddrInfo(AddressInfo addr){
        ContentValues values = new ContentValues();
        values.put("name",addr.getName());
        values.put("addr",addr.getAddr());
        values.put("lati",addr.getLati());
        values.put("loni",addr.getLongi());
        values.put("type",addr.getType());
        values.put("count",addr.getCount());
        return values;
    }

}
