/*
 * Holds the three lists of filter options used to narrow down projects: project category,
 * investment type and country type. Each list item is a small id-and-name pair in its own nested
 * class, and each list is null until it is set.
 */
package cn.ym.melmerex.request.bean.homegroup;

import java.io.Serializable;
import java.util.List;

public class SeProjectSelectsBean {
    /**
     * 筛选项目类别
     */
    private List<YmTypeBean> ymType;
    /**
     * 筛选项目投资类型
     */
    private List<TzTypeBean> tzType;
    /**
     * 筛选项目国家类型
     */
    private List<GjTypeBean> gjType;

    /**
     * Returns the stored list itself, so changes to it change this bean.
     */
    public List<GjTypeBean> getGjType() {
        return gjType;
    }

    public void setGjType(List<GjTypeBean> gjType) {
        this.gjType = gjType;
    }

    public List<TzTypeBean> getTzType() {
        return tzType;
    }

    public void setTzType(List<TzTypeBean> tzType) {
        this.tzType = tzType;
    }

    public List<YmTypeBean> getYmType() {
        return ymType;
    }

    public void setYmType(List<YmTypeBean> ymType) {
        this.ymType = ymType;
    }

    /**
     * Country option as an id-and-name pair; per the comment below, the id may be absent while the
     * name is always present.
     */
    public static class GjTypeBean {
        /**
         * gjTypeId (string, optional): 国家类型Id ,
         * gjTypeName (string): 国家类型名称
         */

        private String gjTypeId;
        private String gjTypeName;

        public String getGjTypeId() {
            return gjTypeId;
        }

        public void setGjTypeId(String gjTypeId) {
            this.gjTypeId = gjTypeId;
        }

        public String getGjTypeName() {
            return gjTypeName;
        }

        public void setGjTypeName(String gjTypeName) {
            this.gjTypeName = gjTypeName;
        }
    }

    /**
     * Same shape as GjTypeBean, holding an investment type id and name.
     */
    public static class TzTypeBean {
        /**
         * tzTypeId (string, optional): 投资类型Id ,
         * tzTypeName (string): 投资类型名称
         */

        private String tzTypeId;
        private String tzTypeName;

        public String getTzTypeId() {
            return tzTypeId;
        }

        public void setTzTypeId(String tzTypeId) {
            this.tzTypeId = tzTypeId;
        }

        public String getTzTypeName() {
            return tzTypeName;
        }

        public void setTzTypeName(String tzTypeName) {
            this.tzTypeName = tzTypeName;
        }
    }


    /**
     * The only nested option type that implements Serializable, so unlike the other two it can be
     * passed through Java serialization.
     */
    public static class YmTypeBean implements Serializable {
        /**
         * code (string, optional): 项目类型id ,
         * name (string): 项目类型名称
         */

        private String code;
        /**
         * Uses the plain field names code and name, not a type-prefixed pair like the other two
         * option types.
         */
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}
