package com.elreno.commodity.dao;

import com.elreno.commodity.po.MdmCatalogPO;
import com.quanovio.commodity.busi.vo.QueryCatalogNameAndIdVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * Most methods declare throws Exception, so callers must handle a checked Exception.
 * getCheckByParentCatalogId and the methods after it do not.
 */
@Repository
public interface MdmCatalogMapper {


    /**
     * 新增记录
     *
     * @param mdmCatalogPO
     * @throws Exception
     */
    int insert(MdmCatalogPO mdmCatalogPO) throws Exception ;

    /**
     * 根据代码删除记录
     *
     * @param id
     * @throws Exception
     */
    int deleteById(long id ) throws Exception ;

    /**
     * 根据代码批量删除记录
     *
     * @param ids
     * @throws Exception
     */
    int deleteByIds(int[] ids ) throws Exception ;

    /**
     * 条件删除记录
     *
     * @param mdmCatalogPO
     * @throws Exception
     */
    int deleteBy(MdmCatalogPO mdmCatalogPO ) throws Exception ;

    /**
     * 根据代码更新记录
     *
     * @param mdmCatalogPO
     * @throws Exception
     */
    int updateById(MdmCatalogPO mdmCatalogPO) throws Exception ;

    /**
     * 根据代码查询对象
     *
     * @param id
     * @throws Exception
     */
    MdmCatalogPO getModelById(long id) throws Exception ;

    /**
     * 条件查询对象
     *
     * @param mdmCatalogPO
     * @throws Exception
     */
    MdmCatalogPO getModelBy(MdmCatalogPO mdmCatalogPO ) throws Exception ;

    /**
     * 条件查询列表
     *
     * @param mdmCatalogPO
     * @throws Exception
     */
    List<MdmCatalogPO> getList(MdmCatalogPO mdmCatalogPO) throws Exception ;

    /**
     * 根据代码查询记录数
     *
     * @param id
     * @throws Exception
     */
    int getCheckById(long id) throws Exception ;

    /**
     * 根据条件查询记录数
     *
     * @param mdmCatalogPO
     * @throws Exception
     */
    int getCheckBy(MdmCatalogPO mdmCatalogPO ) throws Exception ;


    /**
     * 批量插入数据
     *
     * @throws Exception
     * @param mdmCatalogPOs
     */

    void insertBatch(List<MdmCatalogPO> mdmCatalogPOs)throws Exception;


    /**
     * 根据目录ID更新记录
     *
     * @param mdmCatalogPO
     * @throws Exception
     */
    void updateByCatalogId(MdmCatalogPO mdmCatalogPO) throws Exception ;


    /**
     * Returns a single row, so the catalog id must be unique in the table.
     */
    MdmCatalogPO getCheckByCatalogId(Long catalogId) throws Exception;


    /**
     * Returns the direct children of the given parent id, or an empty list when there are none.
     */
    List<MdmCatalogPO> getCheckByParentCatalogId(Long parentCatalogId);

    /**
     * catalogLevel is a primitive int, so a level must always be given. Only a row matching both
     * id and level is returned.
     */
    MdmCatalogPO  selectByCatalogIdAndLevel(@Param("catalogId") Long catalogId, @Param("catalogLevel")int catalogLevel);

    /**
     * 查询Mdm目录表
     *
     * @param catelog1Id
     * @param catelog2Id
     * @param catelog3Id
     * @param catelog4Id
     * @return
     */
    List<String> queryCatelogName(@Param("category1Id") Long catelog1Id, @Param("category2Id") Long catelog2Id, @Param("category3Id") Long catelog3Id, @Param("category4Id") Long catelog4Id);


    /**
     * 目录查询
     *
     * @param commodityTypeIds
     * @return
     */
    List<MdmCatalogPO> queryMdmCatalogListByCommodityTypeId(@Param("commodityTypeIds") List<Long>  commodityTypeIds);

    /**
     * 目录查询
     *
     * @param commodityTypeIds
     * @return
     */
    List<Map<Long,String>> queryMdmCatalogMapByCommodityTypeId(@Param("commodityTypeIds") List<Long>  commodityTypeIds);

    /**
     * 根据目录名称查询对应ID
     * @Param catalogName
     * @return
     */
    List<QueryCatalogNameAndIdVO> queryCatalogNameByName(@Param("catalogName") String catalogName);

    /**
     * Ids are passed as Strings here, while the other catalog lookups take Long ids.
     */
    List<MdmCatalogPO> selectByCatalogIds(@Param("ids")List<String> ids);
}
