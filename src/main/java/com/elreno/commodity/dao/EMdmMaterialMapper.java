/*
 * Declares the MyBatis mapper for master-data material records. It covers primary-key CRUD,
 * lookups by material code as a single value or a list, and catalog and property queries keyed by
 * material code.
 */
package com.elreno.commodity.dao;

import com.elreno.commodity.po.EMdmMaterial;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface EMdmMaterialMapper {
    int deleteByPrimaryKey(Long id);

    int insert(EMdmMaterial record);

    int insertSelective(EMdmMaterial record);

    EMdmMaterial selectByMaterialCode(Long materialCode);

    EMdmMaterial selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(EMdmMaterial record);

    int updateByPrimaryKey(EMdmMaterial record);

    /**
     * 查询主数据属性
     *
     * @param materialCode
     * @param catalog4Id
     * @param skuLocation
     * @return
     */
    List<Map<String, Object>> qryPropNameAndValue(Long materialCode, Long catalog4Id, Long skuLocation);

    /**
     * This lookup takes the material code as a String bound as "materialCode", whereas
     * selectByMaterialCode takes a Long.
     */
    EMdmMaterial selectByCode(@Param("materialCode") String materialCode);

    /**
     * Each code in the list is bound under "materialCodes".
     */
    List<EMdmMaterial> selectByCodeList(@Param("materialCodes") List<String> materialCodes);

    EMdmMaterial qryCatalogIdByMaterialCode(@Param("materialCode") Long materialCode);
}
