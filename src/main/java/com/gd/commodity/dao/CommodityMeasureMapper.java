/*
 * MyBatis mapper interface for measure units, offering primary-key reads and writes, lookups by
 * name or by a list of ids, and a paged text search.
 */
package com.gd.commodity.dao;

import com.gd.commodity.intfce.vo.QryAllMeasureRspVO;
import com.gd.commodity.po.CommodityMeasure;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CommodityMeasureMapper {
    int deleteByPrimaryKey(Long id);

    int insert(CommodityMeasure record);

    int insertSelective(CommodityMeasure record);

    CommodityMeasure selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(CommodityMeasure record);

    int updateByPrimaryKey(CommodityMeasure record);

    /**
     * Returns a single row, so MyBatis throws if the name matches more than one.
     */
    CommodityMeasure selectByName(String measureName);

    List<CommodityMeasure> selectByMeasureName(@Param("measureName") String measureName);

    List<CommodityMeasure> selectByMeasureIds(@Param("measureIds") List<Long> measureIds);

    List<QryAllMeasureRspVO> selectMeasure();

    /**
     * The Page is bound as page alongside qryText, so the statement can read both by name.
     */
    List<CommodityMeasure> qryCommodityMeasureByPage(@Param("page") Page<CommodityMeasure> page, @Param("qryText")String qryText);
}
