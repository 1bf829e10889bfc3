/*
 * Finds other shelved SKUs that share every property of a given SKU. It runs two searches through
 * one search builder. The first search fetches the source SKU by id and reads its tab-separated
 * "properties" string. Each key*~~value pair becomes a must-filter for a second search over
 * shelved SKUs of the requested commodity type. That search is sorted by sale price ascending,
 * then shelve time and sold count descending, and capped at os.total_count. Hits other than the
 * source SKU are turned into response records, with prices converted through MoneyUtils.
 */
package com.elreno.commodity.busi.impl;

import com.aliyun.opensearch.sdk.dependencies.org.json.JSONArray;
import com.aliyun.opensearch.sdk.dependencies.org.json.JSONException;
import com.aliyun.opensearch.sdk.dependencies.org.json.JSONObject;
import com.elreno.commodity.busi.CmprSKUDimPrcService;
import com.elreno.commodity.busi.bo.BusiCmprSKUDimPrcReqBO;
import com.elreno.commodity.busi.bo.BusiCmprSKUDimPrcRspBO;
import com.elreno.commodity.busi.bo.BusiCmprSKUDimPrcRspInfo;
import com.elreno.commodity.constant.Constant;
import com.quanovio.plugin.base.exception.BusinessException;
import com.quanovio.plugin.common.util.MoneyUtils;
import com.quanovio.plugin.es.builder.search.SearchBuilder;
import com.quanovio.plugin.es.builder.search.SearchRequestBuilderAdapter;
import com.quanovio.plugin.es.builder.search.filter.BooleanFilterCondition;
import com.quanovio.plugin.es.builder.search.filter.MatchFilterCondition;
import com.quanovio.plugin.es.builder.search.query.BooleanQueryCondition;
import com.quanovio.plugin.es.builder.search.query.MatchQueryCondition;
import com.quanovio.plugin.es.builder.search.result.Result;
import com.quanovio.plugin.es.builder.search.sort.SearchSortMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class CmprSKUDimPrcServiceImpl implements CmprSKUDimPrcService {
    private static final Log log = LogFactory.getLog(CmprSKUDimPrcServiceImpl.class);
    /**
     * Captured once when the bean is built, so later log-level changes are not seen.
     */
    private final boolean isDebugEnabled = log.isDebugEnabled();
    
    @Autowired
    private SearchRequestBuilderAdapter searchRequestBuilderAdapter;
    
    /**
     * Supplies os.appName, used as the index name, and os.total_count, used as the result size. It
     * must be set through setProp before the service method runs.
     */
    private Properties prop;
    
    public void setProp(Properties prop) {
        this.prop = prop;
    }

    @Override
    public BusiCmprSKUDimPrcRspBO cmprSKUDimPrcsPrc(BusiCmprSKUDimPrcReqBO busiCmprSKUDimPrcReqBO) {
        BusiCmprSKUDimPrcRspBO bo = new BusiCmprSKUDimPrcRspBO();
        if (this.isDebugEnabled) {
            log.debug("模糊比价业务服务入参：" + busiCmprSKUDimPrcReqBO.toString());
        }
        // Both ids are required; a missing one throws before any search runs.
        if (null == busiCmprSKUDimPrcReqBO.getSkuId()) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "模糊比价业务服务单品ID[skuId]不能为空");
        }
        if (null == busiCmprSKUDimPrcReqBO.getCommodityTypeId() || "".equals(busiCmprSKUDimPrcReqBO.getCommodityTypeId())) {
            throw new BusinessException("RSP_CODE_PARA_NOT_NULL", "模糊比价业务服务商品类型id[commodityTypeId]不能为空");
        }else{
            // isLogin only reflects whether a userId was passed in; it is not checked any further.
            if(null != busiCmprSKUDimPrcReqBO.getUserId()){
                bo.setIsLogin(true);
            }else{
                bo.setIsLogin(false);
            }
            List<BusiCmprSKUDimPrcRspInfo> busiCmprSKUDimPrcRspInfos = new ArrayList<BusiCmprSKUDimPrcRspInfo>();
            BusiCmprSKUDimPrcRspInfo busiCmprSKUDimPrcRspInfo = null;
            Long skuId = busiCmprSKUDimPrcReqBO.getSkuId();
            Long commodityTypeId = busiCmprSKUDimPrcReqBO.getCommodityTypeId();
            // This one builder serves both searches, so the index name and fetched columns set
            // here apply to the second search as well.
            SearchBuilder searchBuilder = SearchBuilder.newBuilder(searchRequestBuilderAdapter.requestBuilder());
            searchBuilder.setIndexName(String.valueOf(prop.getProperty("os.appName")));
            searchBuilder.fetchBuilder().addCol("sku_id")
                                        .addCol("ext_sku_id")
                                        .addCol("sku_name")
                                        .addCol("supplier_name")
                                        .addCol("market_price")
                                        .addCol("agreement_price")
                                        .addCol("properties")
                                        .addCol("type_id")
                                        .addCol("supplier_id")
        			                    .addCol("member_price")
        			                    .addCol("sale_price")
        			                    .addCol("picture_url")
        			                    .addCol("sold_number")
        	                            .addCol("on_shelve_time"); // 返回的属性过滤
            

            // start_查询对应的单品属性字段
            BooleanQueryCondition booleanQueryCondition = new BooleanQueryCondition();
            MatchQueryCondition match_1 = new MatchQueryCondition();
            match_1.setColumnName("id");
            // The id is sent wrapped in single quotes, e.g. skuId 123 becomes '123'.
            match_1.setValue("'" + skuId + "'");
            booleanQueryCondition.must().add(match_1);

            MatchQueryCondition match_3 = new MatchQueryCondition();
            match_3.setColumnName("sku_status");
            match_3.setValue("'" + Constant.SKU_STATUS_SHELVED + "'");
            booleanQueryCondition.must().add(match_3);

            searchBuilder.queryBuilder().setCondition(booleanQueryCondition);
            Result result = searchBuilder.build();
            JSONArray skuInfoResultJson = result.getItems();
            JSONObject obj = null;
            // Only the first hit is used. No hit at all throws a BusinessException with code
            // "0000".
            if (skuInfoResultJson.length() > 0) {
                obj = skuInfoResultJson.getJSONObject(0);
            } else {
                throw new BusinessException("0000", "模糊比价业务服务:[skuId]商品不存在");
            }
            String properties = obj.get("properties").toString();
            log.debug("properties：" + properties);

            // 第二步查询
            BooleanFilterCondition filter = new BooleanFilterCondition(); // 过滤条件
            // For example, "color*~~red\tsize*~~L" gives the two filters "color*~~red" and
            // "size*~~L", each in double quotes. Entries without the separator or with an empty
            // key are skipped. Any segment after the second is ignored.
            String[] temps = properties.split("\t");
            for (String temp : temps) {
                String[] mapTemps = temp.split("\\*~~");
                if (mapTemps.length >= 2&&!"".equals(mapTemps[0])&&null!=mapTemps[0]) { // 存入属性里的属性值满足 k,v结构时
                    MatchFilterCondition match_0 = new MatchFilterCondition();
                    match_0.setColumnName("properties");
                    match_0.setValue("\"" + mapTemps[0] + "*~~" + mapTemps[1] + "\"");
                    filter.must().add(match_0);
                }
            }
            int size = filter.must().size();
            log.info("属性大小：size=" + size);
            // If the source SKU has no usable property, an empty list is returned and the second
            // search is skipped.
            if (size == 0) {
                bo.setBusiCmprSKUDimPrcRspInfos(busiCmprSKUDimPrcRspInfos);
                return bo;
            }
            // Every filter is a must, so a candidate has to carry all of the source SKU's
            // properties.
            searchBuilder.filterBuilder().setFilterCondition(filter);

            // end_查询对应的单品属性字段

            BooleanQueryCondition booleanQueryCondition2 = new BooleanQueryCondition();

            MatchQueryCondition match_2 = new MatchQueryCondition();
            match_2.setColumnName("type_id");
            match_2.setValue("'" + commodityTypeId + "'");
            booleanQueryCondition2.must().add(match_2);

            MatchQueryCondition match_4 = new MatchQueryCondition();
            match_4.setColumnName("sku_status");
            match_4.setValue("'" + Constant.SKU_STATUS_SHELVED + "'");
            booleanQueryCondition2.must().add(match_4);

            searchBuilder.queryBuilder().setCondition(booleanQueryCondition2);

            // start_对查询各字段进行排序
            searchBuilder.sortBuilder().addCol("sale_price", SearchSortMode.ASC); // 销售价
            searchBuilder.sortBuilder().addCol("on_shelve_time", SearchSortMode.DESC); // 上架时间
            searchBuilder.sortBuilder().addCol("sold_number", SearchSortMode.DESC); // 按售卖数排序
            // end_对查询各字段进行排序
            searchBuilder.setSize(Integer.parseInt(prop
                                        .getProperty("os.total_count")));
            // 返回的属性结果条数
            
            result = searchBuilder.build();
            skuInfoResultJson = result.getItems();
            for (int i = 0; i < skuInfoResultJson.length(); i++) {
                obj = skuInfoResultJson.getJSONObject(i);
                Long currSkuId = obj.getLong("sku_id");
                // The source SKU matches its own filters and can appear in the hits; this check
                // keeps it out of the result.
                if(currSkuId.longValue() != skuId.longValue()){
                    busiCmprSKUDimPrcRspInfo = new BusiCmprSKUDimPrcRspInfo();
                    busiCmprSKUDimPrcRspInfo.setSkuId(currSkuId);
                    busiCmprSKUDimPrcRspInfo.setExtSkuId(obj.getString("ext_sku_id"));
                    busiCmprSKUDimPrcRspInfo.setSkuName(obj.getString("sku_name"));
                    busiCmprSKUDimPrcRspInfo.setSupplierId(obj.getLong("supplier_id"));
                    busiCmprSKUDimPrcRspInfo.setSupplierName(obj.getString("supplier_name"));
                    // A price that fails to parse is printed and then dropped. Any prices after it
                    // in this block stay unset for that record, and the record is still added.
                    try {
                        if(obj.get("market_price")!=null){
                        	busiCmprSKUDimPrcRspInfo.setMarketPrice(MoneyUtils.Long2BigDecimal(Long.parseLong(String.valueOf(obj.get("market_price")))));
                        }
                        if(obj.get("agreement_price")!=null){
                        	busiCmprSKUDimPrcRspInfo.setAgreementPrice(MoneyUtils.Long2BigDecimal(Long.parseLong(String.valueOf(obj.get("agreement_price")))));
                        }
                        if(obj.get("member_price")!=null){
                        	busiCmprSKUDimPrcRspInfo.setMemberPrice(MoneyUtils.Long2BigDecimal(Long.parseLong(String.valueOf(obj.get("member_price")))));
                        }
                        if(obj.get("sale_price")!=null){
                        	busiCmprSKUDimPrcRspInfo.setSalePrice(MoneyUtils.Long2BigDecimal(Long.parseLong(String.valueOf(obj.get("sale_price")))));
                        }
                    }catch (NumberFormatException e) {
                        e.printStackTrace();
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    busiCmprSKUDimPrcRspInfo.setPriPicAddr(obj.getString("picture_url"));
                    // sold_number is read as a double. An on_shelve_time of 0 counts as absent;
                    // any other value is used as milliseconds since the epoch.
                    busiCmprSKUDimPrcRspInfo.setSoldNumber(new BigDecimal(obj.getDouble("sold_number")));
                    if(obj.getLong("on_shelve_time")!=0){
                        busiCmprSKUDimPrcRspInfo.setOnShelveTime(new Date(obj.getLong("on_shelve_time")));
                    }
                    busiCmprSKUDimPrcRspInfos.add(busiCmprSKUDimPrcRspInfo);
                }
            }
            bo.setBusiCmprSKUDimPrcRspInfos(busiCmprSKUDimPrcRspInfos);
        }
        return bo;
    }

}
