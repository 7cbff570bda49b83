/*
 * Reads every phone-number row from the device contacts provider and turns each into a
 * ContactDetailInfos. Each entry carries the display name, the number with whitespace and dashes
 * removed, a lowercase pinyin spelling, its head letters and a one-letter index. The finished list
 * is sorted by ContactDetailInfos' own ordering and returned. Callers reach readContacts through
 * the lazily created instance from getInstance.
 */
package com.lorvitix.helper;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.lorvitix.entity.ContactDetailInfos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.LogUtils;
import app.util.PinyinUtil;

/**
 * 读取手机通讯录：姓名、号码，带拼音、缩写和首字母，按首字母排序
 */
public class ContactsHelper {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ContactsHelper instance;

    public static ContactsHelper getInstance() {
        if (instance == null) {
            synchronized (ContactsHelper.class) {
                if (instance == null) {
                    instance = new ContactsHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 没有号码的联系人不列出；没有通讯录权限时得到空列表
     */
    public List<ContactDetailInfos> readContacts(Context context) {
        List<ContactDetailInfos> list = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // The Phone table holds one row per number, so a contact with two numbers yields two
        // entries. Columns are read by index in projection order: 0 is the name and 1 is the
        // number. Try-with-resources closes the cursor, and a null cursor simply ends the loop.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String phone = cursor.getString(1);
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }
                // Strips whitespace and dashes, for example "138 0000-1111" becomes "13800001111".
                phone = phone.replaceAll("[\\s-]", "");
                // A contact without a name is shown under its number, so its pinyin is computed
                // from digits.
                String name = TextUtils.isEmpty(cursor.getString(0)) ? phone : cursor.getString(0);
                ContactDetailInfos info = new ContactDetailInfos();
                info.setName(name);
                info.setPhone(phone);
                info.setPinyin(PinyinUtil.getPinyin(name).toLowerCase());
                info.setSuoxie(PinyinUtil.toPinyinHeadLetters(name));
                String letter = info.getPinyin().isEmpty() ? "#" : info.getPinyin().substring(0, 1).toUpperCase();
                // Only A to Z are index letters. A pinyin that starts with a digit or symbol, such
                // as a number used as the name, is filed under "#".
                info.setLetter(letter.matches("[A-Z]") ? letter : "#");
                list.add(info);
            }
        } catch (Throwable e) {
            LogUtils.e("g", "read contacts: " + e.getMessage());
        }
        // Collections.sort needs ContactDetailInfos to be Comparable, and the grouping order by
        // letter comes from its compareTo.
        Collections.sort(list);
        return list;
    }
}
