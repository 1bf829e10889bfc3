-- Schema of the commodity service (H2 in MySQL mode), run on connect: every statement is repeatable.

CREATE TABLE IF NOT EXISTS sku (
  sku_id BIGINT PRIMARY KEY,
  sku_name VARCHAR(200),
  ext_sku_id VARCHAR(64),
  commodity_id BIGINT,
  commodity_type_id BIGINT,
  brand_id BIGINT,
  brand_name VARCHAR(100),
  supplier_id BIGINT,
  supplier_name VARCHAR(100),
  agreement_id BIGINT,
  agreement_sku_id BIGINT,
  sku_main_pic_url VARCHAR(300),
  sku_location TINYINT,
  upc_code VARCHAR(64),
  sku_status INT,
  is_approve INT,
  figure VARCHAR(100),
  model VARCHAR(100),
  spec VARCHAR(100),
  texture VARCHAR(100),
  sku_detail VARCHAR(1000),
  pack_param VARCHAR(500),
  create_time TIMESTAMP,
  update_login_id BIGINT,
  update_time TIMESTAMP
);

CREATE TABLE IF NOT EXISTS sku_price (
  sku_id BIGINT PRIMARY KEY,
  supplier_id BIGINT,
  agreement_price BIGINT,
  market_price BIGINT,
  sale_price BIGINT,
  member_price BIGINT,
  update_time TIMESTAMP
);

-- A supplier's price factor per commodity type, due once price_factor_time has come.
CREATE TABLE IF NOT EXISTS ecommerce_catalog (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  supplier_id BIGINT,
  commodity_type_id BIGINT,
  price_factor DECIMAL(10, 2),
  is_allow INT,
  price_factor_time TIMESTAMP
);

CREATE TABLE IF NOT EXISTS commodity_type (
  commodity_type_id BIGINT PRIMARY KEY,
  commodity_type_name VARCHAR(100),
  catalog_id BIGINT
);

-- Guide catalogue tree: catalog_code holds the parent catalogue's id (levels 1 to 3).
CREATE TABLE IF NOT EXISTS commodity_guide_catalog (
  guide_catalog_id BIGINT PRIMARY KEY,
  catalog_name VARCHAR(100),
  catalog_code VARCHAR(32),
  catalog_level INT
);

CREATE TABLE IF NOT EXISTS catalog_commodity_type (
  catalog_id BIGINT,
  commodity_type_id BIGINT
);

CREATE TABLE IF NOT EXISTS ext_sku_conversion (
  sku_id BIGINT,
  supplier_id BIGINT,
  is_show_spec INT
);

CREATE TABLE IF NOT EXISTS sku_sale_num (
  sku_id BIGINT,
  supplier_id BIGINT,
  sold_number BIGINT
);

CREATE TABLE IF NOT EXISTS sku_spec (
  commodity_spec_id BIGINT,
  sku_id BIGINT,
  commodity_id BIGINT,
  supplier_id BIGINT,
  prop_name VARCHAR(100),
  prop_value VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS supplier_agreement (
  agreement_id BIGINT PRIMARY KEY,
  supplier_id BIGINT,
  agreement_name VARCHAR(200),
  agreement_code VARCHAR(64),
  agreement_status TINYINT,
  agreement_src TINYINT,
  vendor_department_id BIGINT,
  vendor_department_name VARCHAR(100),
  unit_account_id BIGINT,
  unit_account_name VARCHAR(100),
  update_login_id BIGINT,
  update_time TIMESTAMP
);

CREATE TABLE IF NOT EXISTS supplier_agreement_sku (
  agreement_sku_id BIGINT PRIMARY KEY,
  agreement_id BIGINT,
  supplier_id BIGINT,
  material_id VARCHAR(64),
  material_name VARCHAR(200)
);

CREATE TABLE IF NOT EXISTS sku_on_shelve_appr_task (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  agreement_id BIGINT,
  sku_id BIGINT,
  task_id VARCHAR(64),
  user_id VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS commodity_type_level (
  commodity_type_id BIGINT PRIMARY KEY,
  audit_level INT
);

CREATE TABLE IF NOT EXISTS elec_sku_approve_log (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  sku_id BIGINT,
  supplier_id BIGINT,
  approve_type INT,
  operate_content VARCHAR(500),
  attachment VARCHAR(500),
  approver VARCHAR(100),
  is_delete INT,
  create_login_id BIGINT,
  create_time TIMESTAMP,
  update_login_id BIGINT,
  update_time TIMESTAMP
);

-- On-shelf and off-shelf approval log (SkuOnShelveLog and SkuOffShelveLog); approve_type 0 on
-- shelf, 1 off shelf; approve_result stays null while the approval is under way.
CREATE TABLE IF NOT EXISTS sku_shelve_log (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  sku_id BIGINT,
  supplier_id BIGINT,
  agreement_id BIGINT,
  agreement_sku_id BIGINT,
  proc_instl_id VARCHAR(64),
  approve_type TINYINT,
  approve_result INT,
  sku_location TINYINT,
  sold_out_reason VARCHAR(500),
  is_delete TINYINT,
  create_login_id BIGINT,
  create_login_name VARCHAR(100),
  create_time TIMESTAMP,
  update_login_id BIGINT,
  update_login_name VARCHAR(100),
  update_time TIMESTAMP
);
