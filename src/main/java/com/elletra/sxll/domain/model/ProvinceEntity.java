/*
 * Models a three-level address tree, province to city to district, where each level exposes its
 * name and its children through AddressActivity.IAddress so one picker can walk any level. A level
 * whose JSON has no children key returns null from getSubList.
 */
package com.elletra.sxll.domain.model;

import com.elletra.sxll.view.activity.AddressActivity;

import java.util.List;

/**
 * 省市区数据 (assets/pca-code.json): 每级 name, 下一级 children
 */
public class ProvinceEntity implements AddressActivity.IAddress<ProvinceEntity.CityEntity> {
    private String name;
    private List<CityEntity> children;

    @Override
    public String getAddressName() {
        return name;
    }

    @Override
    public List<CityEntity> getSubList() {
        return children;
    }

    public static class CityEntity implements AddressActivity.IAddress<CityEntity.AreaEntity> {
        private String name;
        private List<AreaEntity> children;

        @Override
        public String getAddressName() {
            return name;
        }

        @Override
        public List<AreaEntity> getSubList() {
            return children;
        }

        public static class AreaEntity implements AddressActivity.IAddress<AreaEntity> {
            private String name;

            @Override
            public String getAddressName() {
                return name;
            }

            /**
             * 区县是最后一级, 没有下级
             */
            @Override
            public List<AreaEntity> getSubList() {
                // Code stepping down the tree must stop on null here, not on an empty list.
                return null;
            }
        }
    }
}
